/*
 * Wraps item_freeze_balance, a LinearLayout holding nine TextViews. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each TextView by id
 * in a fixed order and builds the holder only when all nine are found. bind stops at the first
 * missing id and throws, so a binding exists only when all nine views are set.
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
 * Holds the nine views of R.layout.item_freeze_balance. Every field is non-null, because bind
 * throws rather than return a binding with views missing.
 */
public final class ItemFreezeBalanceBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it so the caller can place or attach the whole item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaybillCode;

  /**
   * Private, so only bind builds instances, and only after every argument has been checked for
   * null.
   */
  private ItemFreezeBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvEndPlace, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderCode, @NonNull TextView tvStartPlace, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWaybillCode) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvInfo = tvInfo;
    this.tvOrderCode = tvOrderCode;
    this.tvStartPlace = tvStartPlace;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWaybillCode = tvWaybillCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The separate addView keeps the inflated
    // root, not parent, as what bind receives.
    View root = inflater.inflate(R.layout.item_freeze_balance, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezeBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order, from tv_change to tv_waybill_code, so only the first
    // absent one reaches the message.
    missingId: {
      // Each lookup searches below rootView, and the next lookup runs only if this one succeeds.
      // For example, if tv_change is found but tv_driver_info is not, the break leaves id as
      // R.id.tv_driver_info, and the last seven views are never checked.
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      // The lookup order follows the field order, not the layout order, so the message names the
      // first missing view in this sequence even when several are absent.
      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the nine lookups; if this succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // nine lookups succeed.
      return new ItemFreezeBalanceBinding((LinearLayout) rootView, tvChange, tvDriverInfo,
          tvEndPlace, tvInfo, tvOrderCode, tvStartPlace, tvTime, tvTitle, tvWaybillCode);
    }
    // id is the id of the first lookup that returned null, and getResourceName expands it to the
    // package, type and name shown in the message. The exception is thrown instead of returning,
    // so a caller never sees a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
