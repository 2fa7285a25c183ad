/*
 * Wraps a layout with a FrameLayout root that holds the iv_close ImageView and the si_image
 * ShapeableImageView. inflate creates the tree and passes it to bind, which returns a binding only
 * when both children are present.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class LayoutImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivClose;

  public final ShapeableImageView siImage;

  private LayoutImageBinding(FrameLayout rootView, ImageView ivClose,
      ShapeableImageView siImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.siImage = siImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutImageBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static LayoutImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies the root's layout params here; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_close is checked before si_image, so when both are missing the exception names iv_close.
   */
  public static LayoutImageBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.si_image;
      ShapeableImageView siImage = ViewBindings.findChildViewById(rootView, id);
      if (siImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutImageBinding((FrameLayout) rootView, ivClose, siImage);
    }
    // Converts the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
