/*
 * Binds the activity_cooperation layout, whose root is a CoordinatorLayout, to eight child views,
 * among them a SubsamplingScaleImageView from the subsampling-scale-image-view library and a
 * NestedScrollView. The two inflate methods inflate the layout and hand its root to bind; bind can
 * also be called directly on a view inflated elsewhere. bind checks the children in field order
 * and builds the binding only when all eight are present.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityCooperationBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout applyContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Unlike the other fields, this is a third-party view type. The view under imageView must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityCooperationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout applyContainer, @NonNull Button btnApply,
      @NonNull FrameLayout frameLayout, @NonNull SubsamplingScaleImageView imageView,
      @NonNull ImageView leftView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView rightTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.applyContainer = applyContainer;
    this.btnApply = btnApply;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.leftView = leftView;
    this.nestedScrollView = nestedScrollView;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout params.
    // Attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCooperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Checks run in the same order as the fields, so when several ids are missing, the one
    // earliest in that order is named. For example, with left_view and title_view both absent,
    // left_view is reported.
    missingId: {
      id = R.id.apply_container;
      LinearLayout applyContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, and it runs only after all eight lookups
      // succeed.
      return new ActivityCooperationBinding((CoordinatorLayout) rootView, applyContainer, btnApply,
          frameLayout, imageView, leftView, nestedScrollView, rightTextView, titleView);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
