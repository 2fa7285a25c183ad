/*
 * Inflates or binds activity_pay_shipping_fee and returns typed references to its LinearLayout
 * root, one Button and nine TextViews. inflate always goes through bind, which searches for each
 * id in field order. bind either constructs the binding with all ten views or throws for the first
 * id it cannot find. The class only holds the references and never reads or writes any view's
 * contents.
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

/**
 * Holds the views of activity_pay_shipping_fee. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivityPayShippingFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPay is the only child here that is not a TextView; bind assigns its lookup to a Button
   * local, so another view type under btn_pay throws ClassCastException there.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvVehicleInfo;

  /**
   * The Button and nine TextView parameters follow the root in the same order bind passes them;
   * changing one side without the other compiles but swaps views.
   */
  private ActivityPayShippingFeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull TextView tvCommission, @NonNull TextView tvDriverInfo, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayWay, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvTotalFee, @NonNull TextView tvVehicleInfo) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvCommission = tvCommission;
    this.tvDriverInfo = tvDriverInfo;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvTotalFee = tvTotalFee;
    this.tvVehicleInfo = tvVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayShippingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching; the caller adds the root
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root and not parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_pay_shipping_fee, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent, and bind is then
      // never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayShippingFeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The search runs from btn_pay to tv_vehicle_info. With tv_rate absent, for example,
      // tv_total_fee and tv_vehicle_info are never looked up.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPayShippingFeeBinding((LinearLayout) rootView, btnPay, tvCommission,
          tvDriverInfo, tvGoodsInfo, tvPayAmount, tvPayWay, tvPrice, tvRate, tvTotalFee,
          tvVehicleInfo);
    }
    // Turns the failing id back into its resource name, for example one ending in id/tv_rate, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no caller ever holds an instance with a field left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
