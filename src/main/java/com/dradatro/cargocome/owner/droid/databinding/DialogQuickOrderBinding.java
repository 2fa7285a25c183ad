/*
 * Binds the dialog_quick_order layout: inflate creates the view tree, and bind resolves nine
 * required child ids, from btn_publish to tv_start_place, under the root before the private
 * constructor stores them. The first absent id stops the lookups and is named in a
 * NullPointerException, so a layout edit that drops or renames any of these ids breaks bind at
 * runtime. The object keeps only these references; filling the place and car texts and handling
 * btnPublish and ivClose is the caller's job.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogQuickOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView threePoint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvStartPlace;

  /**
   * Stores the nine children and the root unchanged; it is private, so every instance passes
   * through bind's null checks.
   */
  private DialogQuickOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull ImageView threePoint,
      @NonNull TextView tv1, @NonNull TextView tvCarInfo, @NonNull TextView tvCarrierInfo,
      @NonNull TextView tvEndPlace, @NonNull TextView tvStartPlace) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.threePoint = threePoint;
    this.tv1 = tv1;
    this.tvCarInfo = tvCarInfo;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvStartPlace = tvStartPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and the caller must place it, for example as
    // a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; attaching, if requested, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_quick_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.three_point;
      ImageView threePoint = ViewBindings.findChildViewById(rootView, id);
      if (threePoint == null) {
        break missingId;
      }

      // A view with this id must be a TextView or subclass; another class causes a
      // ClassCastException at this assignment rather than the missing-view error.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carrier_info;
      TextView tvCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      // Reached only with all nine views found; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogQuickOrderBinding((LinearLayout) rootView, btnPublish, ivClose, llContent,
          threePoint, tv1, tvCarInfo, tvCarrierInfo, tvEndPlace, tvStartPlace);
    }
    // For example, a layout without tv_end_place but with all earlier ids produces a message
    // ending in id/tv_end_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
