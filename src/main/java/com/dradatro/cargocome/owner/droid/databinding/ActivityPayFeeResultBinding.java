/*
 * Inflates or binds the activity_pay_fee_result layout and returns typed references to its root
 * and twenty child views: one Button, one ImageView, two LinearLayouts and sixteen TextViews. Both
 * inflate overloads end in bind. bind looks up each child id in a fixed order under the given
 * root. It either builds the binding in one constructor call or throws on the first id it cannot
 * find. The object holds only final references and sets no text, listener or visibility on any
 * view.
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
 * Holds the views of activity_pay_fee_result. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivityPayFeeResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view passed to bind, cast to
   * LinearLayout, so on the inflate paths it is the view the inflater produced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.btn_repay. bind assigns the generic lookup straight to a Button local, so a
   * view of another type under that id fails with ClassCastException at that assignment rather
   * than at first use.
   */
  @NonNull
  public final Button btnRepay;

  @NonNull
  public final ImageView ivPayStatus;

  /**
   * This and llReceiverInfo are LinearLayout children found by their own ids, separate from the
   * private root even though they share its type.
   */
  @NonNull
  public final LinearLayout llPayAccount;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiveAccount;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveWay;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvTotalFee;

  /**
   * Stores each reference without checking it. The parameter order must match the argument order
   * in bind; most parameters are TextView, so swapping two of them still compiles and silently
   * mislabels the views.
   */
  private ActivityPayFeeResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnRepay,
      @NonNull ImageView ivPayStatus, @NonNull LinearLayout llPayAccount,
      @NonNull LinearLayout llReceiverInfo, @NonNull TextView tvCommission,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverPhone,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvInfo, @NonNull TextView tvPayAccount,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayStatus, @NonNull TextView tvPayWay,
      @NonNull TextView tvPayer, @NonNull TextView tvPrice, @NonNull TextView tvReceiveAccount,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvReceiveWay,
      @NonNull TextView tvReceiver, @NonNull TextView tvTotalFee) {
    this.rootView = rootView;
    this.btnRepay = btnRepay;
    this.ivPayStatus = ivPayStatus;
    this.llPayAccount = llPayAccount;
    this.llReceiverInfo = llReceiverInfo;
    this.tvCommission = tvCommission;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvInfo = tvInfo;
    this.tvPayAccount = tvPayAccount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWay = tvPayWay;
    this.tvPayer = tvPayer;
    this.tvPrice = tvPrice;
    this.tvReceiveAccount = tvReceiveAccount;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveWay = tvReceiveWay;
    this.tvReceiver = tvReceiver;
    this.tvTotalFee = tvTotalFee;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFeeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached; the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFeeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root rather than parent, and
    // that root is the view bind must search; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_fee_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception comes after the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayFeeResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // id is declared outside the labeled block so its last value is still in scope after break;
    // each step sets it before searching, so after a break it names the view that failed.
    missingId: {
      // Lookups go from btn_repay to tv_total_fee and stop at the first miss. If tv_pay_way and
      // tv_payer are both absent, the error names only tv_pay_way.
      id = R.id.btn_repay;
      Button btnRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      ImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.ll_pay_account;
      LinearLayout llPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPayAccount == null) {
        break missingId;
      }

      id = R.id.ll_receiver_info;
      LinearLayout llReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_account;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_payer;
      TextView tvPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_account;
      TextView tvReceiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAccount == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_way;
      TextView tvReceiveWay = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveWay == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPayFeeResultBinding((LinearLayout) rootView, btnRepay, ivPayStatus,
          llPayAccount, llReceiverInfo, tvCommission, tvDriverName, tvDriverPhone, tvGoodsInfo,
          tvInfo, tvPayAccount, tvPayAmount, tvPayStatus, tvPayWay, tvPayer, tvPrice,
          tvReceiveAccount, tvReceiveAmount, tvReceiveWay, tvReceiver, tvTotalFee);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_total_fee is
    // reported as a name ending in id/tv_total_fee rather than as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed at this point, so a caller gets either a full binding or this
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
