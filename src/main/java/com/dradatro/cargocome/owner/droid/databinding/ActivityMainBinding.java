/*
 * Binds activity_main to typed fields: a background ImageView, a ViewPager2 and seven TextViews
 * under a FrameLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * the nine ids below that root one by one in a labeled block, leaving it at the first absent id so
 * the exception can name it. Otherwise it casts the root and builds the binding through the
 * private constructor, so any instance obtained always holds every view.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of activity_main. Every field is non-null because bind only builds an instance
 * once all nine views are found.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a FrameLayout, the type bind casts to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvReturnCar;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvWaybill;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so only bind creates instances, after every lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvMsg, @NonNull TextView tvMy, @NonNull TextView tvPic,
      @NonNull TextView tvReturnCar, @NonNull TextView tvShipping, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvWaybill, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvMsg = tvMsg;
    this.tvMy = tvMy;
    this.tvPic = tvPic;
    this.tvReturnCar = tvReturnCar;
    this.tvShipping = tvShipping;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWaybill = tvWaybill;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have no ViewGroup to be resolved against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the inflated root itself comes back. Passing true would return parent,
    // and the FrameLayout cast in bind would then fail.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Only the first missing id is reported. For a layout lacking both tv_msg and view_pager2, the
    // message names tv_msg, since ids are checked from iv_bg to view_pager2.
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById looks below rootView only. A view carrying iv_bg but of another type
      // fails here with ClassCastException rather than the missing-view message.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_return_car;
      TextView tvReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCar == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_waybill;
      TextView tvWaybill = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybill == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, ivBg, tvMsg, tvMy, tvPic, tvReturnCar,
          tvShipping, tvUnreadCount, tvWaybill, viewPager2);
    }
    // The resource name, in package:id/entry form, goes into the message in place of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
