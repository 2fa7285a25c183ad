/*
 * Inflates or binds activity_pay_service_fee and returns typed references to its LinearLayout root
 * and eleven child views: two Buttons, two ImageViews, four LinearLayouts and three TextViews.
 * Both inflate overloads delegate to bind, which checks each id in turn. bind builds the binding
 * only when every view is present. The first absent id ends the search with an exception that
 * names it.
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

/**
 * Holds the views of activity_pay_service_fee. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivityPayServiceFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack and btnPay share the Button type, so the compiler cannot tell them apart; each is
   * fixed only by its own id, btn_back or btn_pay, in bind.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Plain assignment with no checks. The argument order in bind must match this parameter order,
   * since neighbouring parameters often share a type and a swap would still compile.
   */
  private ActivityPayServiceFeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPay, @NonNull ImageView ivBalance, @NonNull ImageView ivWx,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llSuccess, @NonNull LinearLayout llWx, @NonNull TextView tvBalance,
      @NonNull TextView tvCouponName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.ivBalance = ivBalance;
    this.ivWx = ivWx;
    this.llBalance = llBalance;
    this.llCoupon = llCoupon;
    this.llSuccess = llSuccess;
    this.llWx = llWx;
    this.tvBalance = tvBalance;
    this.tvCouponName = tvCouponName;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the same LinearLayout that bind received; the covariant return lets callers skip a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_service_fee, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayServiceFeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Ids are checked from btn_back through tv_price. If ll_coupon and tv_price are both
      // missing, only ll_coupon is reported, because the block exits at the first miss.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPayServiceFeeBinding((LinearLayout) rootView, btnBack, btnPay, ivBalance,
          ivWx, llBalance, llCoupon, llSuccess, llWx, tvBalance, tvCouponName, tvPrice);
    }
    // The message carries the resource name in package:type/entry form, for example ending in
    // id/ll_coupon, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
