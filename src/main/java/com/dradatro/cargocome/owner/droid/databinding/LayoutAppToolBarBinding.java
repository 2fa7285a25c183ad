/*
 * Binds the layout_app_tool_bar layout, whose root is itself a Toolbar, to fields for two left
 * image views, a right image view, a right text view and a title view. bind resolves those five
 * ids under the root in order and throws with the first missing id's name. The toolbar field needs
 * no lookup because the root is that Toolbar. inflate creates the layout and delegates to bind.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class LayoutAppToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  /**
   * Refers to the same object as the private root, so toolbar and getRoot() return one instance.
   */
  @NonNull
  public final Toolbar toolbar;

  private LayoutAppToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView leftImageView,
      @NonNull ImageView leftView, @NonNull ImageView rightImageView,
      @NonNull TextView rightTextView, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.leftView = leftView;
    this.rightImageView = rightImageView;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it receives the root through
    // addView; during inflation parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_app_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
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

      // The root is cast rather than found by id. A root that is not a Toolbar throws
      // ClassCastException here, even though all five child views were found.
      Toolbar toolbar = (Toolbar) rootView;

      // The root is passed twice: once for the private root and once for the public toolbar field.
      return new LayoutAppToolBarBinding((Toolbar) rootView, leftImageView, leftView,
          rightImageView, rightTextView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
