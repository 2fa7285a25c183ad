/*
 * Binds the item_invite_goods_list row, giving typed access to its LinearLayout root, a status
 * image, four nested LinearLayouts and nine text views. inflate builds the row and passes it to
 * bind. bind looks up the fourteen children in declaration order and constructs the binding only
 * when each lookup succeeds. Otherwise it throws a NullPointerException naming the first id not
 * found.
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

import com.dradatro.cargocome.owner.droid.R;

public final class ItemInviteGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusPoint;

  /**
   * Typed as LinearLayout, so the view under R.id.ll must be a LinearLayout or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llWaybillStatus;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWaybillStatus;

  /**
   * Fifteen parameters, root first, in the order bind resolves them; swapping two same-typed
   * arguments would compile yet bind the wrong views.
   */
  private ItemInviteGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusPoint, @NonNull LinearLayout ll, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llWaybillStatus,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvEndPlace, @NonNull TextView tvInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderTime,
      @NonNull TextView tvStartPlace, @NonNull TextView tvStatus,
      @NonNull TextView tvWaybillStatus) {
    this.rootView = rootView;
    this.ivStatusPoint = ivStatusPoint;
    this.ll = ll;
    this.ll2 = ll2;
    this.llDriverInfo = llDriverInfo;
    this.llWaybillStatus = llWaybillStatus;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEndPlace = tvEndPlace;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTime = tvOrderTime;
    this.tvStartPlace = tvStartPlace;
    this.tvStatus = tvStatus;
    this.tvWaybillStatus = tvWaybillStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets up the root's layout params here; adding to it is done
    // separately below so the row, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_invite_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below the root, not the root itself; with duplicate ids, the first
      // match found in child order is returned.
      id = R.id.iv_status_point;
      ImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      // R.id.ll and R.id.ll2 are separate ids, and each must resolve on its own.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_driver_info;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_waybill_status;
      LinearLayout llWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWaybillStatus == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_waybill_status;
      TextView tvWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so the constructor receives no
      // null view.
      return new ItemInviteGoodsListBinding((LinearLayout) rootView, ivStatusPoint, ll, ll2,
          llDriverInfo, llWaybillStatus, tvDriverInfo, tvEndPlace, tvInfo, tvLocation, tvOrderCode,
          tvOrderTime, tvStartPlace, tvStatus, tvWaybillStatus);
    }
    // Example: in a layout lacking ll_waybill_status, the first four lookups succeed, the fifth
    // breaks with id equal to R.id.ll_waybill_status, and the message reads "Missing required view
    // with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
