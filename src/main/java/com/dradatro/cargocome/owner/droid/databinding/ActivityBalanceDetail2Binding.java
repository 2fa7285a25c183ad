/*
 * Holds direct references to the views of the activity_balance_detail2 layout so callers can read
 * and set them without doing their own lookups. An instance is built only through bind, which both
 * inflate overloads reach after inflating the layout. bind checks each required id in a fixed
 * order and throws on the first one that is absent. The root must be a LinearLayout and is exposed
 * twice, through getRoot and through the main field. All fields are final and set once in the
 * private constructor, so a binding never changes which views it points at.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityBalanceDetail2Binding implements ViewBinding {
  /**
   * The inflated or supplied root, cast to LinearLayout in bind; getRoot returns it, and main
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMerchantOrderNumber;

  @NonNull
  public final LinearLayout llAccountTime;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDepositOrShippingFee;

  @NonNull
  public final LinearLayout llPayOrGetAccount;

  @NonNull
  public final LinearLayout llPayService;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTime2;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout, and this field can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAccountTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsInfo2;

  @NonNull
  public final TextView tvMerchantOrderNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderId2;

  @NonNull
  public final TextView tvPayOrGetAccount1;

  @NonNull
  public final TextView tvPayOrGetAccount2;

  @NonNull
  public final TextView tvPayOrGetTime1;

  @NonNull
  public final TextView tvPayOrGetTime2;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTime2;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveAddress2;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendAddress2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWayInOrOut1;

  @NonNull
  public final TextView tvWayInOrOut2;

  @NonNull
  public final TextView tvWaybillId;

  private ActivityBalanceDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMerchantOrderNumber, @NonNull LinearLayout llAccountTime,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llDepositOrShippingFee,
      @NonNull LinearLayout llPayOrGetAccount, @NonNull LinearLayout llPayService,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayTime2,
      @NonNull LinearLayout main, @NonNull TextView tvAccountTime, @NonNull TextView tvAmount,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvGoodsInfo2, @NonNull TextView tvMerchantOrderNumber,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderId2,
      @NonNull TextView tvPayOrGetAccount1, @NonNull TextView tvPayOrGetAccount2,
      @NonNull TextView tvPayOrGetTime1, @NonNull TextView tvPayOrGetTime2,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTime2, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveAddress2, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendAddress2, @NonNull TextView tvStatus, @NonNull TextView tvType,
      @NonNull TextView tvWayInOrOut1, @NonNull TextView tvWayInOrOut2,
      @NonNull TextView tvWaybillId) {
    this.rootView = rootView;
    this.flMerchantOrderNumber = flMerchantOrderNumber;
    this.llAccountTime = llAccountTime;
    this.llBalance = llBalance;
    this.llDepositOrShippingFee = llDepositOrShippingFee;
    this.llPayOrGetAccount = llPayOrGetAccount;
    this.llPayService = llPayService;
    this.llPayTime = llPayTime;
    this.llPayTime2 = llPayTime2;
    this.main = main;
    this.tvAccountTime = tvAccountTime;
    this.tvAmount = tvAmount;
    this.tvDriverInfo = tvDriverInfo;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsInfo2 = tvGoodsInfo2;
    this.tvMerchantOrderNumber = tvMerchantOrderNumber;
    this.tvOrderId = tvOrderId;
    this.tvOrderId2 = tvOrderId2;
    this.tvPayOrGetAccount1 = tvPayOrGetAccount1;
    this.tvPayOrGetAccount2 = tvPayOrGetAccount2;
    this.tvPayOrGetTime1 = tvPayOrGetTime1;
    this.tvPayOrGetTime2 = tvPayOrGetTime2;
    this.tvPayTime = tvPayTime;
    this.tvPayTime2 = tvPayTime2;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveAddress2 = tvReceiveAddress2;
    this.tvSendAddress = tvSendAddress;
    this.tvSendAddress2 = tvSendAddress2;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvWayInOrOut1 = tvWayInOrOut1;
    this.tvWayInOrOut2 = tvWayInOrOut2;
    this.tvWaybillId = tvWaybillId;
  }

  /**
   * Satisfies ViewBinding; the value is the same LinearLayout held in main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the case with no parent: it inflates with a null parent and no attach, so the
   * root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBalanceDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and a parent, when given, only supplies layout params.
    // Attaching is done separately below so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_balance_detail2, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent this addView
    // call throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Looks up each required child id in the order listed and keeps the current id in id so the
   * failure path can name it. It succeeds only if every lookup is non-null and the root is a
   * LinearLayout; otherwise it throws and returns nothing.
   */
  @NonNull
  public static ActivityBalanceDetail2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.fl_merchant_order_number;
      // findChildViewById searches beneath rootView for the id and yields null when nothing
      // matches. Its result takes the variable's type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      FrameLayout flMerchantOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (flMerchantOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_account_time;
      LinearLayout llAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (llAccountTime == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_deposit_or_shipping_fee;
      LinearLayout llDepositOrShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (llDepositOrShippingFee == null) {
        break missingId;
      }

      id = R.id.ll_pay_or_get_account;
      LinearLayout llPayOrGetAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPayOrGetAccount == null) {
        break missingId;
      }

      id = R.id.ll_pay_service;
      LinearLayout llPayService = ViewBindings.findChildViewById(rootView, id);
      if (llPayService == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_time2;
      LinearLayout llPayTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime2 == null) {
        break missingId;
      }

      // This cast runs after the eight layout lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only when those earlier ids were all found; a missing earlier id
      // is reported first.
      LinearLayout main = (LinearLayout) rootView;

      // From here the text views are checked. If, say, tv_amount and tv_status were both missing,
      // id would hold R.id.tv_amount at the break, because lookups stop at the first null.
      id = R.id.tv_account_time;
      TextView tvAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_goods_info2;
      TextView tvGoodsInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_merchant_order_number;
      TextView tvMerchantOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id2;
      TextView tvOrderId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_or_get_account1;
      TextView tvPayOrGetAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrGetAccount1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_or_get_account2;
      TextView tvPayOrGetAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrGetAccount2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_or_get_time1;
      TextView tvPayOrGetTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrGetTime1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_or_get_time2;
      TextView tvPayOrGetTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrGetTime2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_time2;
      TextView tvPayTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime2 == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_address2;
      TextView tvReceiveAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address2;
      TextView tvSendAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_way_in_or_out1;
      TextView tvWayInOrOut1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWayInOrOut1 == null) {
        break missingId;
      }

      id = R.id.tv_way_in_or_out2;
      TextView tvWayInOrOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWayInOrOut2 == null) {
        break missingId;
      }

      id = R.id.tv_waybill_id;
      TextView tvWaybillId = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillId == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the root is cast again and passed both as
      // rootView and, through main, as the same object.
      return new ActivityBalanceDetail2Binding((LinearLayout) rootView, flMerchantOrderNumber,
          llAccountTime, llBalance, llDepositOrShippingFee, llPayOrGetAccount, llPayService,
          llPayTime, llPayTime2, main, tvAccountTime, tvAmount, tvDriverInfo, tvGoodsInfo,
          tvGoodsInfo2, tvMerchantOrderNumber, tvOrderId, tvOrderId2, tvPayOrGetAccount1,
          tvPayOrGetAccount2, tvPayOrGetTime1, tvPayOrGetTime2, tvPayTime, tvPayTime2,
          tvReceiveAddress, tvReceiveAddress2, tvSendAddress, tvSendAddress2, tvStatus, tvType,
          tvWayInOrOut1, tvWayInOrOut2, tvWaybillId);
    }
    // Resolved only on failure. getResourceName gives the full name of the id, for example
    // package:id/tv_amount, so the message names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, and a caller that catches it gets no partial
    // binding, since no instance was created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
