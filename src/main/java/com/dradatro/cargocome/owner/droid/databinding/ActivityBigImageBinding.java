/*
 * Binds the activity_big_image layout, whose RelativeLayout root must contain a PhotoView with id
 * pv_source_image. inflate inflates the layout without attaching, optionally adds it to parent,
 * and hands the root to bind. bind either returns a binding holding both views or throws
 * NullPointerException naming the absent id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView pvSourceImage;

  private ActivityBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView pvSourceImage) {
    this.rootView = rootView;
    this.pvSourceImage = pvSourceImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; with attachToParent true
    // and a null parent, the following addView throws.
    View root = inflater.inflate(R.layout.activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.pv_source_image;
      PhotoView pvSourceImage = ViewBindings.findChildViewById(rootView, id);
      if (pvSourceImage == null) {
        break missingId;
      }

      // The root cast is checked only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ActivityBigImageBinding((RelativeLayout) rootView, pvSourceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
