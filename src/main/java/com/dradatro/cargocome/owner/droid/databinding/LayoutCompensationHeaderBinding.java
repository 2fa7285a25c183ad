/*
 * Binds layout_compensation_header, a LinearLayout root with two LinearLayout containers and six
 * text views, so callers reach those views through final fields instead of findViewById. The
 * static inflate overloads build the layout with a LayoutInflater and then call bind; bind can
 * also be called on an existing tree. bind checks the eight ids one after another and constructs
 * the binding only when every one resolves. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * There are no setters; after construction each field keeps the view bind found for the life of
 * the binding.
 */
public final class LayoutCompensationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyForTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  private LayoutCompensationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llTime, @NonNull TextView tvAmount,
      @NonNull TextView tvApplyForTime, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.llReason = llReason;
    this.llTime = llTime;
    this.tvAmount = tvAmount;
    this.tvApplyForTime = tvApplyForTime;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompensationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated without layout params
    // from a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompensationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_compensation_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompensationHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_for_time;
      TextView tvApplyForTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyForTime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // tv_status is looked up after tv_reason, so if both are missing the message names
      // tv_reason.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. A different root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new LayoutCompensationHeaderBinding((LinearLayout) rootView, llReason, llTime,
          tvAmount, tvApplyForTime, tvReason, tvStatus, tvTime, tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
