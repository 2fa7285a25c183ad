/*
 * Binds the 36 child views of activity_edit_source to typed final fields, using the same
 * inflate-then-bind flow as ActivityEditFromGroupBinding. It reads every TextView id that class
 * reads, plus tv_carriage_way, tv_deposit_result2 and tv_earnest_money2. It binds only five
 * LinearLayout rows, no RadioButtons, and none of the switch or via add and delete icons. Nothing
 * here sets text, listeners or visibility. A layout missing any of these views fails inside bind,
 * before any binding exists.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Holds the views of activity_edit_source. Every field is non-null because bind only builds an
 * instance once all 36 views are found.
 */
public final class ActivityEditSourceBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final EditText etEarnestMoney;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAgreementDispatcher;

  /**
   * llMoneyDisable and llMoneyEnable are bound together. This class changes the visibility of
   * neither.
   */
  @NonNull
  public final LinearLayout llMoneyDisable;

  @NonNull
  public final LinearLayout llMoneyEnable;

  @NonNull
  public final LinearLayout llUserDispatcher;

  /**
   * Only the via rows are bound as LinearLayouts here. The start and end locations appear only
   * through their TextViews, such as tvStartPcd and tvEndPcd.
   */
  @NonNull
  public final LinearLayout llViaEndPcd;

  @NonNull
  public final LinearLayout llViaStartPcd;

  /**
   * Only its presence is checked. Bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvExpectedSituation;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCarInfo;

  /**
   * tvCarriageWay, tvDepositResult2 and tvEarnestMoney2 use ids that ActivityEditFromGroupBinding
   * does not read, so a change to these ids affects only this binding.
   */
  @NonNull
  public final TextView tvCarriageWay;

  @NonNull
  public final TextView tvDepositHint;

  @NonNull
  public final TextView tvDepositResult;

  @NonNull
  public final TextView tvDepositResult2;

  /**
   * Typed as TextView, while etEarnestMoney is an EditText. They come from different ids,
   * tv_earnest_money2 and et_earnest_money.
   */
  @NonNull
  public final TextView tvEarnestMoney2;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndPcd;

  @NonNull
  public final TextView tvEstimatedTotalShippingCost;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvLoadEndTime;

  @NonNull
  public final TextView tvLoadNum;

  @NonNull
  public final TextView tvLoadStartTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvQuoteType;

  @NonNull
  public final TextView tvReleaseRange;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartPcd;

  @NonNull
  public final TextView tvUnloadNum;

  @NonNull
  public final TextView tvViaEndAddress;

  @NonNull
  public final TextView tvViaEndPcd;

  @NonNull
  public final TextView tvViaStartAddress;

  @NonNull
  public final TextView tvViaStartPcd;

  /**
   * Called only by bind, with arguments in bind's lookup order. A swapped pair among the 25
   * TextView parameters would still compile, so any edit must keep this list and that call in
   * step.
   */
  private ActivityEditSourceBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull EditText etEarnestMoney, @NonNull EditText etRemark, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivAgreementDispatcher, @NonNull LinearLayout llMoneyDisable,
      @NonNull LinearLayout llMoneyEnable, @NonNull LinearLayout llUserDispatcher,
      @NonNull LinearLayout llViaEndPcd, @NonNull LinearLayout llViaStartPcd,
      @NonNull RecyclerView rvExpectedSituation, @NonNull TextView tvAgreement,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarriageWay, @NonNull TextView tvDepositHint,
      @NonNull TextView tvDepositResult, @NonNull TextView tvDepositResult2,
      @NonNull TextView tvEarnestMoney2, @NonNull TextView tvEndAddress, @NonNull TextView tvEndPcd,
      @NonNull TextView tvEstimatedTotalShippingCost, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvLoadEndTime, @NonNull TextView tvLoadNum,
      @NonNull TextView tvLoadStartTime, @NonNull TextView tvMileage, @NonNull TextView tvQuote,
      @NonNull TextView tvQuoteType, @NonNull TextView tvReleaseRange,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartPcd, @NonNull TextView tvUnloadNum,
      @NonNull TextView tvViaEndAddress, @NonNull TextView tvViaEndPcd,
      @NonNull TextView tvViaStartAddress, @NonNull TextView tvViaStartPcd) {
    // Fields take the references as given. Nothing is copied or checked again.
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.etEarnestMoney = etEarnestMoney;
    this.etRemark = etRemark;
    this.ivAgreement = ivAgreement;
    this.ivAgreementDispatcher = ivAgreementDispatcher;
    this.llMoneyDisable = llMoneyDisable;
    this.llMoneyEnable = llMoneyEnable;
    this.llUserDispatcher = llUserDispatcher;
    this.llViaEndPcd = llViaEndPcd;
    this.llViaStartPcd = llViaStartPcd;
    this.rvExpectedSituation = rvExpectedSituation;
    this.tvAgreement = tvAgreement;
    this.tvCarInfo = tvCarInfo;
    this.tvCarriageWay = tvCarriageWay;
    this.tvDepositHint = tvDepositHint;
    this.tvDepositResult = tvDepositResult;
    this.tvDepositResult2 = tvDepositResult2;
    this.tvEarnestMoney2 = tvEarnestMoney2;
    this.tvEndAddress = tvEndAddress;
    this.tvEndPcd = tvEndPcd;
    this.tvEstimatedTotalShippingCost = tvEstimatedTotalShippingCost;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvLoadEndTime = tvLoadEndTime;
    this.tvLoadNum = tvLoadNum;
    this.tvLoadStartTime = tvLoadStartTime;
    this.tvMileage = tvMileage;
    this.tvQuote = tvQuote;
    this.tvQuoteType = tvQuoteType;
    this.tvReleaseRange = tvReleaseRange;
    this.tvStartAddress = tvStartAddress;
    this.tvStartPcd = tvStartPcd;
    this.tvUnloadNum = tvUnloadNum;
    this.tvViaEndAddress = tvViaEndAddress;
    this.tvViaEndPcd = tvViaEndPcd;
    this.tvViaStartAddress = tvViaStartAddress;
    this.tvViaStartPcd = tvViaStartPcd;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's layout type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still supplies layout params to the root, even though it is not attached
   * during inflation.
   */
  @NonNull
  public static ActivityEditSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the inflated root itself comes back. Passing true would return parent,
    // and the LinearLayout cast in bind would then fail.
    View root = inflater.inflate(R.layout.activity_edit_source, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches bind receives the inflated root, so getRoot never returns parent.
    return bind(root);
  }

  /**
   * Lookups search only the descendants of rootView. A view with a matching id but the wrong class
   * throws ClassCastException at its assignment, not the missing-view error.
   */
  @NonNull
  public static ActivityEditSourceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order. When several views are missing, only the first one in this
      // list is named in the exception.
      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.et_earnest_money;
      EditText etEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (etEarnestMoney == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_agreement_dispatcher;
      ImageView ivAgreementDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementDispatcher == null) {
        break missingId;
      }

      // Visibility does not affect lookups, so a row set to GONE is still found.
      id = R.id.ll_money_disable;
      LinearLayout llMoneyDisable = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyDisable == null) {
        break missingId;
      }

      id = R.id.ll_money_enable;
      LinearLayout llMoneyEnable = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyEnable == null) {
        break missingId;
      }

      id = R.id.ll_user_dispatcher;
      LinearLayout llUserDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (llUserDispatcher == null) {
        break missingId;
      }

      id = R.id.ll_via_end_pcd;
      LinearLayout llViaEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (llViaEndPcd == null) {
        break missingId;
      }

      id = R.id.ll_via_start_pcd;
      LinearLayout llViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (llViaStartPcd == null) {
        break missingId;
      }

      id = R.id.rv_expected_situation;
      RecyclerView rvExpectedSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedSituation == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      // This is the first of the three ids that only this binding requires.
      id = R.id.tv_carriage_way;
      TextView tvCarriageWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCarriageWay == null) {
        break missingId;
      }

      id = R.id.tv_deposit_hint;
      TextView tvDepositHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositHint == null) {
        break missingId;
      }

      id = R.id.tv_deposit_result;
      TextView tvDepositResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositResult == null) {
        break missingId;
      }

      id = R.id.tv_deposit_result2;
      TextView tvDepositResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositResult2 == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money2;
      TextView tvEarnestMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_pcd;
      TextView tvEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPcd == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total_shipping_cost;
      TextView tvEstimatedTotalShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotalShippingCost == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_load_end_time;
      TextView tvLoadEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEndTime == null) {
        break missingId;
      }

      id = R.id.tv_load_num;
      TextView tvLoadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadNum == null) {
        break missingId;
      }

      id = R.id.tv_load_start_time;
      TextView tvLoadStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStartTime == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_quote_type;
      TextView tvQuoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteType == null) {
        break missingId;
      }

      id = R.id.tv_release_range;
      TextView tvReleaseRange = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseRange == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_pcd;
      TextView tvStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPcd == null) {
        break missingId;
      }

      id = R.id.tv_unload_num;
      TextView tvUnloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadNum == null) {
        break missingId;
      }

      id = R.id.tv_via_end_address;
      TextView tvViaEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvViaEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_via_end_pcd;
      TextView tvViaEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaEndPcd == null) {
        break missingId;
      }

      id = R.id.tv_via_start_address;
      TextView tvViaStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartAddress == null) {
        break missingId;
      }

      // Getting past this check means all 36 lookups succeeded.
      id = R.id.tv_via_start_pcd;
      TextView tvViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartPcd == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditSourceBinding((LinearLayout) rootView, btnPost, etEarnestMoney,
          etRemark, ivAgreement, ivAgreementDispatcher, llMoneyDisable, llMoneyEnable,
          llUserDispatcher, llViaEndPcd, llViaStartPcd, rvExpectedSituation, tvAgreement, tvCarInfo,
          tvCarriageWay, tvDepositHint, tvDepositResult, tvDepositResult2, tvEarnestMoney2,
          tvEndAddress, tvEndPcd, tvEstimatedTotalShippingCost, tvGoodsInfo, tvLoadEndTime,
          tvLoadNum, tvLoadStartTime, tvMileage, tvQuote, tvQuoteType, tvReleaseRange,
          tvStartAddress, tvStartPcd, tvUnloadNum, tvViaEndAddress, tvViaEndPcd, tvViaStartAddress,
          tvViaStartPcd);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_carriage_way, the message ends with <package>:id/tv_carriage_way. Nothing
    // is caught, so inflate's caller receives the exception and no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
