/*
 * Binds the layout_app_tool_bar_transparent layout to typed fields. Its root is a Toolbar, and its
 * bound children use the same five ids and field names as the plain toolbar binding. bind looks up
 * left_image_view, left_view, right_image_view, right_text_view and title_view in that order, then
 * casts the root for the toolbar field. A missing child ends in a NullPointerException that names
 * it. inflate only adds the create-and-optionally-attach step in front of bind.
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

public final class LayoutAppToolBarTransparentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as Toolbar; the public toolbar field holds the same reference.
   */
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

  @NonNull
  public final Toolbar toolbar;

  private LayoutAppToolBarTransparentBinding(@NonNull Toolbar rootView,
      @NonNull ImageView leftImageView, @NonNull ImageView leftView,
      @NonNull ImageView rightImageView, @NonNull TextView rightTextView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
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
  public static LayoutAppToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent but is told not to attach, so only the addView below attaches
    // the root. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_app_tool_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolBarTransparentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides the error: if left_view and title_view are both absent, the message
      // names left_view.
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

      // There is no id lookup for the toolbar because the root view is the Toolbar. A root of
      // another type fails with ClassCastException at this cast.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutAppToolBarTransparentBinding((Toolbar) rootView, leftImageView, leftView,
          rightImageView, rightTextView, titleView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
