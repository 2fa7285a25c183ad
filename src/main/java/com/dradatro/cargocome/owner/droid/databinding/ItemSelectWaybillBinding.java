/*
 * Binds an item layout with a LinearLayout root to one Button and six TextViews, giving callers
 * typed access to each. Freshly inflated trees and roots supplied from outside both go through
 * bind. bind looks up every child ID in order and either returns a fully populated holder or
 * throws naming the first absent ID.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ItemSelectWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvCarrierOrderCode;

  @NonNull
  public final TextView tvCarrierOrderTime;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvStartPlace;

  /**
   * Private; bind is the only caller, so every argument is already known to be non-null.
   */
  private ItemSelectWaybillBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull TextView tvCarrierInfo, @NonNull TextView tvCarrierOrderCode,
      @NonNull TextView tvCarrierOrderTime, @NonNull TextView tvDriverInfo,
      @NonNull TextView tvEndPlace, @NonNull TextView tvStartPlace) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvCarrierOrderCode = tvCarrierOrderCode;
    this.tvCarrierOrderTime = tvCarrierOrderTime;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvStartPlace = tvStartPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned. A non-null
    // parent is required when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_select_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWaybillBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.btn_select;
      // The generic result is checked at this assignment, so if the view with this ID is not a
      // Button, bind throws ClassCastException here rather than the missing-view exception.
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tv_carrier_info;
      TextView tvCarrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierInfo == null) {
        break missingId;
      }

      id = R.id.tv_carrier_order_code;
      TextView tvCarrierOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_carrier_order_time;
      TextView tvCarrierOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierOrderTime == null) {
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

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemSelectWaybillBinding((LinearLayout) rootView, btnSelect, tvCarrierInfo,
          tvCarrierOrderCode, tvCarrierOrderTime, tvDriverInfo, tvEndPlace, tvStartPlace);
    }
    // With btn_select missing, the very first lookup fails, id still holds R.id.btn_select, and
    // none of the six TextViews are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
