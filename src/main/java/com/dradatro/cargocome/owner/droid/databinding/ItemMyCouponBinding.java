/*
 * Binds the item_my_coupon layout, a LinearLayout root holding an ImageView, a RelativeLayout, a
 * ShapeTextView and seven TextViews, to public fields. Both inflate overloads pass the inflated
 * root to bind. bind resolves the ten children by id in one fixed order and builds the binding
 * only when every lookup succeeds; the first absent id aborts with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of item_my_coupon. The private constructor means only bind creates instances, so
 * all fields are non-null.
 */
public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A RelativeLayout nested in the root; like the other children it is found by id, not reached
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout rlCoupon;

  /**
   * Typed as ShapeTextView, so bind needs the view under st_coupon_status to be that class or a
   * subclass.
   */
  @NonNull
  public final ShapeTextView stCouponStatus;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLimitTxt;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUnableReason;

  @NonNull
  public final TextView tvUnit;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private ItemMyCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlCoupon, @NonNull ShapeTextView stCouponStatus,
      @NonNull TextView tvCouponName, @NonNull TextView tvLimit, @NonNull TextView tvLimitTime,
      @NonNull TextView tvLimitTxt, @NonNull TextView tvMoney, @NonNull TextView tvUnableReason,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlCoupon = rlCoupon;
    this.stCouponStatus = stCouponStatus;
    this.tvCouponName = tvCouponName;
    this.tvLimit = tvLimit;
    this.tvLimitTime = tvLimitTime;
    this.tvLimitTxt = tvLimitTxt;
    this.tvMoney = tvMoney;
    this.tvUnableReason = tvUnableReason;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root itself; attaching here would
    // return parent instead and break the LinearLayout cast in bind. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The lookups run from iv_check through tv_unit; if both tv_limit and tv_unit are missing, the
    // message names tv_limit because its lookup comes first.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.st_coupon_status;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      ShapeTextView stCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (stCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_limit_txt;
      TextView tvLimitTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTxt == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_unable_reason;
      TextView tvUnableReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableReason == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMyCouponBinding((LinearLayout) rootView, ivCheck, rlCoupon, stCouponStatus,
          tvCouponName, tvLimit, tvLimitTime, tvLimitTxt, tvMoney, tvUnableReason, tvUnit);
    }
    // id still holds the failed lookup, and getResourceName gives its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
