/*
 * Binds the activity_take_photo_interception layout: a RelativeLayout root containing an included
 * toolbar layout, an ImageView, a MaskView and a SurfaceView. The included part is not kept as a
 * bare View but wrapped in its own binding object, so callers reach its children through included.
 * bind checks the children in a set order and throws a NullPointerException naming the first
 * absent id. Otherwise it returns a binding that holds every child in final fields.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.MaskView;

/**
 * A view binding class for the layout `res/layout/activity_take_photo_interception.xml`.
 */
@SuppressWarnings("all")
public final class ActivityTakePhotoInterceptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built from the view found under the included
   * id.
   */
  @NonNull
  public final LayoutAppToolBarTransparentBinding included;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityTakePhotoInterceptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAppToolBarTransparentBinding included, @NonNull ImageView ivTakePhoto,
      @NonNull MaskView maskView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.included = included;
    this.ivTakePhoto = ivTakePhoto;
    this.maskView = maskView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoInterceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoInterceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through the addView call
    // that follows.
    View root = inflater.inflate(R.layout.activity_take_photo_interception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoInterceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, so any failure inside it
      // surfaces before iv_take_photo, mask_view and surface_view are checked.
      LayoutAppToolBarTransparentBinding binding_included = LayoutAppToolBarTransparentBinding.bind(included);

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.mask_view;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view; the root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityTakePhotoInterceptionBinding((RelativeLayout) rootView, binding_included,
          ivTakePhoto, maskView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
