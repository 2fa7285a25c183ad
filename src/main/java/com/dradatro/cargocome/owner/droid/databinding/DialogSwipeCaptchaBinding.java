/*
 * Binds dialog_swipe_captcha: a SeekBar, a close image and a SwipeCaptchaView from an external
 * library. The inflate overloads build the tree and hand it to bind, which resolves the three ids
 * in turn and stops at the first missing one. The field type is fixed here, so swipe_captcha_view
 * must be that class or a subclass, or the typed assignment throws ClassCastException.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_swipe_captcha. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class DialogSwipeCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar dragBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeCaptchaView swipeCaptchaView;

  private DialogSwipeCaptchaBinding(@NonNull LinearLayout rootView, @NonNull SeekBar dragBar,
      @NonNull ImageView ivClose, @NonNull SwipeCaptchaView swipeCaptchaView) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.ivClose = ivClose;
    this.swipeCaptchaView = swipeCaptchaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container is given, so the root gets no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so this call returns the inflated root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_swipe_captcha, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeCaptchaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.drag_bar;
      SeekBar dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.swipe_captcha_view;
      SwipeCaptchaView swipeCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (swipeCaptchaView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSwipeCaptchaBinding((LinearLayout) rootView, dragBar, ivClose,
          swipeCaptchaView);
    }
    // id still names the lookup that failed, for example R.id.swipe_captcha_view when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
