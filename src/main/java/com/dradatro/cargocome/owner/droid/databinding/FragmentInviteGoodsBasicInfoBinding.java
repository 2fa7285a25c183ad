/*
 * Links the fragment_invite_goods_basic_info layout to 26 view fields: one ImageView, three
 * LinearLayouts, one RecyclerView and twenty-one TextViews under a LinearLayout root. The inflate
 * pair builds the tree and hands its root to bind. bind walks a chain of lookups and sets id
 * before each one, so the code after the block can report whichever lookup failed. The private
 * constructor runs only when every lookup succeeds, and it stores the references once. The order
 * of calls is inflate, then bind, then the constructor; bind may also be called alone on a tree
 * that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the 26 views of R.layout.fragment_invite_goods_basic_info. Every field is non-null, because
 * bind throws rather than return a binding with views missing.
 */
public final class FragmentInviteGoodsBasicInfoBinding implements ViewBinding {
  /**
   * Not found by id: it is the bind argument cast to LinearLayout, and getRoot returns this same
   * object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is final and set once in the constructor, so the binding keeps
   * pointing at the views of the tree it was built from; inflating again gives a new binding
   * instead of updating this one.
   */
  @NonNull
  public final ImageView ivStatusPoint;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llWaybillStatus;

  @NonNull
  public final RecyclerView rvExpectedSituation;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarriageWay;

  @NonNull
  public final TextView tvDispatcher;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyType;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvEstimatedTotalQuote;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNeedCarCount;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeTime;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvWaybillCode;

  @NonNull
  public final TextView tvWaybillStatus;

  /**
   * Private, so bind is the only way in. The parameter order mirrors both the field order and the
   * lookup order, so adding a view means changing the field, the parameter, the assignment, the
   * lookup and the constructor call together, or arguments of the same type could land in the
   * wrong field.
   */
  private FragmentInviteGoodsBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusPoint, @NonNull LinearLayout ll0,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llWaybillStatus,
      @NonNull RecyclerView rvExpectedSituation, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarriageWay, @NonNull TextView tvDispatcher,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyType, @NonNull TextView tvEndPlace,
      @NonNull TextView tvEstimatedTotalQuote, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvNeedCarCount, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvPriceType,
      @NonNull TextView tvRemark, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvServiceChargeTime, @NonNull TextView tvStartPlace,
      @NonNull TextView tvWaybillCode, @NonNull TextView tvWaybillStatus) {
    this.rootView = rootView;
    this.ivStatusPoint = ivStatusPoint;
    this.ll0 = ll0;
    this.llDriverInfo = llDriverInfo;
    this.llWaybillStatus = llWaybillStatus;
    this.rvExpectedSituation = rvExpectedSituation;
    this.tvCarInfo = tvCarInfo;
    this.tvCarriageWay = tvCarriageWay;
    this.tvDispatcher = tvDispatcher;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyType = tvEarnestMoneyType;
    this.tvEndPlace = tvEndPlace;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvLocation = tvLocation;
    this.tvNeedCarCount = tvNeedCarCount;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvRemark = tvRemark;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeTime = tvServiceChargeTime;
    this.tvStartPlace = tvStartPlace;
    this.tvWaybillCode = tvWaybillCode;
    this.tvWaybillStatus = tvWaybillStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root and creates no view, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentInviteGoodsBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its layout_ attributes are not applied
    // to any container; the caller must give it layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteGoodsBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_goods_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root and never parent, so the LinearLayout cast in bind
    // meets the layout's own root element.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteGoodsBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are looked up in field order, from iv_status_point to tv_waybill_status, so only the
    // first absent one reaches the message.
    missingId: {
      // Each step assigns id before its lookup. When the lookup returns null, the break leaves id
      // pointing at that step, and the code after the block reads it. For example, a missing
      // iv_status_point stops the chain before any other view is searched.
      id = R.id.iv_status_point;
      ImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      // The lookup is by resource id only, so the local's declared type decides which view class
      // is expected for this id.
      id = R.id.ll0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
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

      id = R.id.rv_expected_situation;
      // The RecyclerView is only found here; nothing in this binding sets an adapter or layout
      // manager on it.
      RecyclerView rvExpectedSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedSituation == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carriage_way;
      TextView tvCarriageWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageWay == null) {
        break missingId;
      }

      id = R.id.tv_dispatcher;
      TextView tvDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcher == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money;
      TextView tvEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoney == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_type;
      TextView tvEarnestMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total_quote;
      TextView tvEstimatedTotalQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotalQuote == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_need_car_count;
      TextView tvNeedCarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCarCount == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_time;
      TextView tvServiceChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_waybill_code;
      TextView tvWaybillCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillCode == null) {
        break missingId;
      }

      // The last of 26 lookups. Getting here means the 25 before it succeeded, and if this one
      // fails, id is R.id.tv_waybill_status.
      id = R.id.tv_waybill_status;
      TextView tvWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all 26
      // lookups succeed.
      return new FragmentInviteGoodsBasicInfoBinding((LinearLayout) rootView, ivStatusPoint, ll0,
          llDriverInfo, llWaybillStatus, rvExpectedSituation, tvCarInfo, tvCarriageWay,
          tvDispatcher, tvDriverInfo, tvEarnestMoney, tvEarnestMoneyType, tvEndPlace,
          tvEstimatedTotalQuote, tvGoodsInfo, tvLocation, tvNeedCarCount, tvOrderCode, tvOrderTime,
          tvPrice, tvPriceType, tvRemark, tvServiceCharge, tvServiceChargeTime, tvStartPlace,
          tvWaybillCode, tvWaybillStatus);
    }
    // Turns the int id back into its resource name, for example one ending in id/tv_remark when
    // tv_remark was the first missing view; an id unknown to the resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller can hold a binding with an empty field; the
    // message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
