/*
 * Keeps direct references to the nine text views of the item_in_balance row so callers can fill
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child in a fixed order and hands them, with the LinearLayout root,
 * to the private constructor. A child that cannot be found ends binding with a
 * NullPointerException naming its id.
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

public final class ItemInBalanceBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has returned non-null, so each public field refers to
   * a live view for the binding's whole lifetime.
   */
  private ItemInBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChange,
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
  public static ItemInBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, LayoutInflater would return
    // the parent instead of the row, and bind would search the wrong tree. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_in_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInBalanceBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path below; since
    // lookups run in the listed order, only the first absent id is reported.
    missingId: {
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

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      return new ItemInBalanceBinding((LinearLayout) rootView, tvChange, tvDriverInfo, tvEndPlace,
          tvInfo, tvOrderCode, tvStartPlace, tvTime, tvTitle, tvWaybillCode);
    }
    // Example: if tv_change, tv_driver_info and tv_end_place are found but tv_info is not, id
    // equals R.id.tv_info and getResourceName turns it into its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
