/*
 * Wraps the driver location layout in typed fields for its map, avatar, call icon, list and text
 * views. Callers normally go through an inflate overload, which ends in bind, or call bind
 * directly on a view they already have. bind fetches each required view in a set order and returns
 * a binding only when all fourteen are present; otherwise it throws a NullPointerException naming
 * the first id it could not find. getRoot returns the RelativeLayout that bind cast, so the
 * binding and its root always come from the same tree.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * bind is the only place that can build an instance, since the constructor is private; none of the
 * fourteen view fields can be reassigned afterwards.
 */
public final class ActivityDriverLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds only a reference to the map view; this binding makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvEndPcd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStartPcd;

  @NonNull
  public final TextView tvWaybillCode;

  /**
   * Stores views that bind has already confirmed are present, in the same order bind looked them
   * up.
   */
  private ActivityDriverLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCall, @NonNull LinearLayout llContainer, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tv1, @NonNull TextView tvCarInfo, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvEndPcd, @NonNull TextView tvName, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPhone, @NonNull TextView tvStartPcd, @NonNull TextView tvWaybillCode) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.llContainer = llContainer;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.sivAvatar = sivAvatar;
    this.tv1 = tv1;
    this.tvCarInfo = tvCarInfo;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvEndPcd = tvEndPcd;
    this.tvName = tvName;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvStartPcd = tvStartPcd;
    this.tvWaybillCode = tvWaybillCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated view is returned detached and without
    // container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root and not the
    // parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_driver_location, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first sets id, so after a break the thrown message reports the exact view that
    // was missing. For example, if iv_call, ll_container and map_view are found but recycler_view
    // is not, id equals R.id.recycler_view at the break.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The same R.id constant can appear in other layouts, but the search covers only the views
      // under rootView, so it matches only this layout's list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_end_pcd;
      TextView tvEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPcd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_start_pcd;
      TextView tvStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPcd == null) {
        break missingId;
      }

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityDriverLocationBinding((RelativeLayout) rootView, ivCall, llContainer,
          mapView, recyclerView, sivAvatar, tv1, tvCarInfo, tvDeliveryTime, tvEndPcd, tvName,
          tvOrderTime, tvPhone, tvStartPcd, tvWaybillCode);
    }
    // Converts the failing numeric id into its resource name so the exception names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
