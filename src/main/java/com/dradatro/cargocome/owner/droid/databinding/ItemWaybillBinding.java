/*
 * Binds the views of the item_waybill layout, a LinearLayout root holding image, avatar, container
 * and text views, to typed final fields so callers can reach them without repeated id lookups.
 * Callers get an instance from inflate, which builds the layout with a LayoutInflater and hands
 * the root to bind, or from bind directly on a view tree inflated elsewhere. bind looks up each id
 * under the root in a fixed order and calls the private constructor only after all of them are
 * found, so a built binding never holds a null view.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class ItemWaybillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final ImageView ivStatusPoint;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Typed as the Material ShapeableImageView, so the view with id siv_avatar must be one; any
   * other view type fails the implicit cast from the lookup with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEndInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvStatus;

  private ItemWaybillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivCall, @NonNull ImageView ivReviewedAndCertified,
      @NonNull ImageView ivStatusPoint, @NonNull LinearLayout llOperation,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvCancel, @NonNull TextView tvCarInfo,
      @NonNull TextView tvComplete, @NonNull TextView tvEndInfo, @NonNull TextView tvEndPlace,
      @NonNull TextView tvFreight, @NonNull TextView tvInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvStartInfo, @NonNull TextView tvStartPlace,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivCall = ivCall;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.ivStatusPoint = ivStatusPoint;
    this.llOperation = llOperation;
    this.sivAvatar = sivAvatar;
    this.tvCancel = tvCancel;
    this.tvCarInfo = tvCarInfo;
    this.tvComplete = tvComplete;
    this.tvEndInfo = tvEndInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvFreight = tvFreight;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStartInfo = tvStartInfo;
    this.tvStartPlace = tvStartPlace;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a hierarchy
   * later.
   */
  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params from the parent,
    // while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemWaybillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup break straight to the error path, with id still
    // set to the id being resolved.
    missingId: {
      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.iv_status_point;
      ImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      // Order matters for the message: with both tv_cancel and tv_status absent, the error names
      // tv_cancel because it is tried first.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_end_info;
      TextView tvEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_info;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ItemWaybillBinding((LinearLayout) rootView, ivAuthentication, ivCall,
          ivReviewedAndCertified, ivStatusPoint, llOperation, sivAvatar, tvCancel, tvCarInfo,
          tvComplete, tvEndInfo, tvEndPlace, tvFreight, tvInfo, tvLocation, tvName, tvStartInfo,
          tvStartPlace, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
