/*
 * Binds the views of the overlay_layout resource to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up guide_image, hollow_view and iv_guide by id and wraps
 * them, with the FrameLayout root, in a new instance. The lookups run in a fixed order, and the
 * first missing id stops the search, so the error names only that view. Callers can either inflate
 * a new tree or bind one that already exists.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of overlay_layout. The private constructor means only bind creates instances, so
 * all fields are non-null.
 */
public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final View hollowView;

  @NonNull
  public final ImageView ivGuide;

  private OverlayLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideImage,
      @NonNull View hollowView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.hollowView = hollowView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.hollow_view;
      View hollowView = ViewBindings.findChildViewById(rootView, id);
      if (hollowView == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new OverlayLayoutBinding((FrameLayout) rootView, guideImage, hollowView, ivGuide);
    }
    // id holds the first id that was not found; getResourceName turns it into the full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
