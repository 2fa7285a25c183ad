/*
 * Inflates or binds activity_post_source and returns typed references to its LinearLayout root and
 * 59 child views. These are a Button, three EditTexts, ten ImageViews, twelve LinearLayouts, eight
 * RadioButtons, a RadioGroup, a RecyclerView and twenty-three TextViews. Both inflate overloads
 * end in bind. bind runs one id lookup per field, in the same alphabetical order as the fields,
 * then passes every result to the private constructor in a single call. The first id it cannot
 * find stops the chain and becomes the exception message. The binding stores references only and
 * sets no text, listener, adapter or checked state.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of activity_post_source. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivityPostSourceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button in this binding, and the first view looked up, because btn sorts before every
   * other prefix.
   */
  @NonNull
  public final Button btnPost;

  /**
   * Typed EditText, so a plain TextView placed under et_earnest_money fails bind with
   * ClassCastException, even though EditText is itself a TextView.
   */
  @NonNull
  public final EditText etEarnestMoney;

  @NonNull
  public final EditText etQuote;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAgreementDispatcher;

  @NonNull
  public final ImageView ivElectricityNegotiation;

  @NonNull
  public final ImageView ivOneBitePrice;

  /**
   * ivSwitch and ivSwitch2 come from two separate lookups, iv_switch and iv_switch2; in the sorted
   * order the shorter name is searched first.
   */
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitch2;

  @NonNull
  public final ImageView ivViaEndAdd;

  @NonNull
  public final ImageView ivViaEndDelete;

  @NonNull
  public final ImageView ivViaStartAdd;

  @NonNull
  public final ImageView ivViaStartDelete;

  /**
   * These twelve LinearLayout children are public fields found by id, unlike the private root of
   * the same type.
   */
  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llElectricityNegotiation;

  @NonNull
  public final LinearLayout llEndPcd;

  /**
   * llGoodsInfo and tvGoodsInfo share a stem but come from different ids, ll_goods_info and
   * tv_goods_info, one typed LinearLayout and the other TextView.
   */
  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llLoadEndTime;

  @NonNull
  public final LinearLayout llLoadStartTime;

  @NonNull
  public final LinearLayout llOneBitePrice;

  @NonNull
  public final LinearLayout llReleaseRange;

  @NonNull
  public final LinearLayout llStartPcd;

  @NonNull
  public final LinearLayout llUserDispatcher;

  @NonNull
  public final LinearLayout llViaEndPcd;

  @NonNull
  public final LinearLayout llViaStartPcd;

  /**
   * rbEarnestMoney0 through rbEarnestMoney50 are four independent RadioButton fields; the binding
   * does not track which of them is checked.
   */
  @NonNull
  public final RadioButton rbEarnestMoney0;

  @NonNull
  public final RadioButton rbEarnestMoney100;

  @NonNull
  public final RadioButton rbEarnestMoney200;

  @NonNull
  public final RadioButton rbEarnestMoney50;

  @NonNull
  public final RadioButton rbFc;

  @NonNull
  public final RadioButton rbHlevelDispatcher;

  @NonNull
  public final RadioButton rbLcl;

  @NonNull
  public final RadioButton rbPublic;

  /**
   * The RadioGroup and the RadioButtons are bound as separate fields; which buttons sit inside
   * this group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup rgReleaseRange;

  /**
   * The binding sets neither an adapter nor a LayoutManager on this RecyclerView; it only holds
   * the reference.
   */
  @NonNull
  public final RecyclerView rvExpectedSituation;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDepositHint;

  @NonNull
  public final TextView tvDepositResult;

  @NonNull
  public final TextView tvElectricityNegotiation;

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
  public final TextView tvOneBitePrice;

  @NonNull
  public final TextView tvQuoteStar;

  @NonNull
  public final TextView tvQuoteUnit;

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
   * Takes the root plus 59 views by position. Twenty-three TextView parameters sit side by side,
   * so a mismatch between this list and bind's argument list still compiles and silently swaps
   * views; both lists must change together.
   */
  private ActivityPostSourceBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull EditText etEarnestMoney, @NonNull EditText etQuote, @NonNull EditText etRemark,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivAgreementDispatcher,
      @NonNull ImageView ivElectricityNegotiation, @NonNull ImageView ivOneBitePrice,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivSwitch2, @NonNull ImageView ivViaEndAdd,
      @NonNull ImageView ivViaEndDelete, @NonNull ImageView ivViaStartAdd,
      @NonNull ImageView ivViaStartDelete, @NonNull LinearLayout llCarInfo,
      @NonNull LinearLayout llElectricityNegotiation, @NonNull LinearLayout llEndPcd,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llLoadEndTime,
      @NonNull LinearLayout llLoadStartTime, @NonNull LinearLayout llOneBitePrice,
      @NonNull LinearLayout llReleaseRange, @NonNull LinearLayout llStartPcd,
      @NonNull LinearLayout llUserDispatcher, @NonNull LinearLayout llViaEndPcd,
      @NonNull LinearLayout llViaStartPcd, @NonNull RadioButton rbEarnestMoney0,
      @NonNull RadioButton rbEarnestMoney100, @NonNull RadioButton rbEarnestMoney200,
      @NonNull RadioButton rbEarnestMoney50, @NonNull RadioButton rbFc,
      @NonNull RadioButton rbHlevelDispatcher, @NonNull RadioButton rbLcl,
      @NonNull RadioButton rbPublic, @NonNull RadioGroup rgReleaseRange,
      @NonNull RecyclerView rvExpectedSituation, @NonNull TextView tvAgreement,
      @NonNull TextView tvCarInfo, @NonNull TextView tvDepositHint,
      @NonNull TextView tvDepositResult, @NonNull TextView tvElectricityNegotiation,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndPcd,
      @NonNull TextView tvEstimatedTotalShippingCost, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvLoadEndTime, @NonNull TextView tvLoadNum,
      @NonNull TextView tvLoadStartTime, @NonNull TextView tvMileage,
      @NonNull TextView tvOneBitePrice, @NonNull TextView tvQuoteStar,
      @NonNull TextView tvQuoteUnit, @NonNull TextView tvStartAddress, @NonNull TextView tvStartPcd,
      @NonNull TextView tvUnloadNum, @NonNull TextView tvViaEndAddress,
      @NonNull TextView tvViaEndPcd, @NonNull TextView tvViaStartAddress,
      @NonNull TextView tvViaStartPcd) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.etEarnestMoney = etEarnestMoney;
    this.etQuote = etQuote;
    this.etRemark = etRemark;
    this.ivAgreement = ivAgreement;
    this.ivAgreementDispatcher = ivAgreementDispatcher;
    this.ivElectricityNegotiation = ivElectricityNegotiation;
    this.ivOneBitePrice = ivOneBitePrice;
    this.ivSwitch = ivSwitch;
    this.ivSwitch2 = ivSwitch2;
    this.ivViaEndAdd = ivViaEndAdd;
    this.ivViaEndDelete = ivViaEndDelete;
    this.ivViaStartAdd = ivViaStartAdd;
    this.ivViaStartDelete = ivViaStartDelete;
    this.llCarInfo = llCarInfo;
    this.llElectricityNegotiation = llElectricityNegotiation;
    this.llEndPcd = llEndPcd;
    this.llGoodsInfo = llGoodsInfo;
    this.llLoadEndTime = llLoadEndTime;
    this.llLoadStartTime = llLoadStartTime;
    this.llOneBitePrice = llOneBitePrice;
    this.llReleaseRange = llReleaseRange;
    this.llStartPcd = llStartPcd;
    this.llUserDispatcher = llUserDispatcher;
    this.llViaEndPcd = llViaEndPcd;
    this.llViaStartPcd = llViaStartPcd;
    this.rbEarnestMoney0 = rbEarnestMoney0;
    this.rbEarnestMoney100 = rbEarnestMoney100;
    this.rbEarnestMoney200 = rbEarnestMoney200;
    this.rbEarnestMoney50 = rbEarnestMoney50;
    this.rbFc = rbFc;
    this.rbHlevelDispatcher = rbHlevelDispatcher;
    this.rbLcl = rbLcl;
    this.rbPublic = rbPublic;
    this.rgReleaseRange = rgReleaseRange;
    this.rvExpectedSituation = rvExpectedSituation;
    this.tvAgreement = tvAgreement;
    this.tvCarInfo = tvCarInfo;
    this.tvDepositHint = tvDepositHint;
    this.tvDepositResult = tvDepositResult;
    this.tvElectricityNegotiation = tvElectricityNegotiation;
    this.tvEndAddress = tvEndAddress;
    this.tvEndPcd = tvEndPcd;
    this.tvEstimatedTotalShippingCost = tvEstimatedTotalShippingCost;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvLoadEndTime = tvLoadEndTime;
    this.tvLoadNum = tvLoadNum;
    this.tvLoadStartTime = tvLoadStartTime;
    this.tvMileage = tvMileage;
    this.tvOneBitePrice = tvOneBitePrice;
    this.tvQuoteStar = tvQuoteStar;
    this.tvQuoteUnit = tvQuoteUnit;
    this.tvStartAddress = tvStartAddress;
    this.tvStartPcd = tvStartPcd;
    this.tvUnloadNum = tvUnloadNum;
    this.tvViaEndAddress = tvViaEndAddress;
    this.tvViaEndPcd = tvViaEndPcd;
    this.tvViaStartAddress = tvViaStartAddress;
    this.tvViaStartPcd = tvViaStartPcd;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout and returns the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no layout params from a parent and leaves it unattached; attaching is up to
    // the caller, for example setContentView in an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root that bind searches, not parent;
    // parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_post_source, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any lookup
      // runs.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view turns out to be missing, parent keeps a
    // child that has no binding.
    return bind(root);
  }

  @NonNull
  public static ActivityPostSourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // id is declared before the labeled block so its last value survives break; each of the 59
    // steps assigns it before searching, so after any break it holds the id that just failed.
    missingId: {
      // First of the chained lookups. If both btn_post and tv_via_start_pcd are missing, the
      // message names btn_post, because the block exits at once.
      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      // The generic lookup result is checked against EditText only at this assignment, so a wrong
      // view type surfaces here, not when the field is later used.
      id = R.id.et_earnest_money;
      EditText etEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (etEarnestMoney == null) {
        break missingId;
      }

      id = R.id.et_quote;
      EditText etQuote = ViewBindings.findChildViewById(rootView, id);
      if (etQuote == null) {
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

      id = R.id.iv_electricity_negotiation;
      ImageView ivElectricityNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (ivElectricityNegotiation == null) {
        break missingId;
      }

      id = R.id.iv_one_bite_price;
      ImageView ivOneBitePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivOneBitePrice == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Looked up right after iv_switch; a layout that keeps only one of the two ids fails here or
      // one step earlier.
      id = R.id.iv_switch2;
      ImageView ivSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch2 == null) {
        break missingId;
      }

      id = R.id.iv_via_end_add;
      ImageView ivViaEndAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivViaEndAdd == null) {
        break missingId;
      }

      id = R.id.iv_via_end_delete;
      ImageView ivViaEndDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivViaEndDelete == null) {
        break missingId;
      }

      id = R.id.iv_via_start_add;
      ImageView ivViaStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivViaStartAdd == null) {
        break missingId;
      }

      id = R.id.iv_via_start_delete;
      ImageView ivViaStartDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivViaStartDelete == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_electricity_negotiation;
      LinearLayout llElectricityNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (llElectricityNegotiation == null) {
        break missingId;
      }

      id = R.id.ll_end_pcd;
      LinearLayout llEndPcd = ViewBindings.findChildViewById(rootView, id);
      if (llEndPcd == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_load_end_time;
      LinearLayout llLoadEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoadEndTime == null) {
        break missingId;
      }

      id = R.id.ll_load_start_time;
      LinearLayout llLoadStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoadStartTime == null) {
        break missingId;
      }

      id = R.id.ll_one_bite_price;
      LinearLayout llOneBitePrice = ViewBindings.findChildViewById(rootView, id);
      if (llOneBitePrice == null) {
        break missingId;
      }

      id = R.id.ll_release_range;
      LinearLayout llReleaseRange = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseRange == null) {
        break missingId;
      }

      id = R.id.ll_start_pcd;
      LinearLayout llStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (llStartPcd == null) {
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

      id = R.id.rb_earnest_money0;
      RadioButton rbEarnestMoney0 = ViewBindings.findChildViewById(rootView, id);
      if (rbEarnestMoney0 == null) {
        break missingId;
      }

      id = R.id.rb_earnest_money100;
      RadioButton rbEarnestMoney100 = ViewBindings.findChildViewById(rootView, id);
      if (rbEarnestMoney100 == null) {
        break missingId;
      }

      id = R.id.rb_earnest_money200;
      RadioButton rbEarnestMoney200 = ViewBindings.findChildViewById(rootView, id);
      if (rbEarnestMoney200 == null) {
        break missingId;
      }

      // Checked after rb_earnest_money200 because ids compare as text and the character 5 sorts
      // after 2; the numeric values play no part in the order.
      id = R.id.rb_earnest_money50;
      RadioButton rbEarnestMoney50 = ViewBindings.findChildViewById(rootView, id);
      if (rbEarnestMoney50 == null) {
        break missingId;
      }

      id = R.id.rb_fc;
      RadioButton rbFc = ViewBindings.findChildViewById(rootView, id);
      if (rbFc == null) {
        break missingId;
      }

      id = R.id.rb_hlevel_dispatcher;
      RadioButton rbHlevelDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (rbHlevelDispatcher == null) {
        break missingId;
      }

      id = R.id.rb_lcl;
      RadioButton rbLcl = ViewBindings.findChildViewById(rootView, id);
      if (rbLcl == null) {
        break missingId;
      }

      id = R.id.rb_public;
      RadioButton rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      // The group is searched after all eight RadioButtons because rg sorts after rb, so a missing
      // button is reported before a missing group.
      id = R.id.rg_release_range;
      RadioGroup rgReleaseRange = ViewBindings.findChildViewById(rootView, id);
      if (rgReleaseRange == null) {
        break missingId;
      }

      // Typed as the androidx RecyclerView, so a different list view under rv_expected_situation
      // fails the cast at this line.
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

      id = R.id.tv_electricity_negotiation;
      TextView tvElectricityNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityNegotiation == null) {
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

      // Longest id in the chain; the TextView local and the field use the same camel-case form
      // that the constructor expects.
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

      id = R.id.tv_one_bite_price;
      TextView tvOneBitePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBitePrice == null) {
        break missingId;
      }

      id = R.id.tv_quote_star;
      TextView tvQuoteStar = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteStar == null) {
        break missingId;
      }

      id = R.id.tv_quote_unit;
      TextView tvQuoteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteUnit == null) {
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

      // Last of the 59 lookups; once this check passes, every local is non-null and only the root
      // cast is left to fail.
      id = R.id.tv_via_start_pcd;
      TextView tvViaStartPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvViaStartPcd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPostSourceBinding((LinearLayout) rootView, btnPost, etEarnestMoney,
          etQuote, etRemark, ivAgreement, ivAgreementDispatcher, ivElectricityNegotiation,
          ivOneBitePrice, ivSwitch, ivSwitch2, ivViaEndAdd, ivViaEndDelete, ivViaStartAdd,
          ivViaStartDelete, llCarInfo, llElectricityNegotiation, llEndPcd, llGoodsInfo,
          llLoadEndTime, llLoadStartTime, llOneBitePrice, llReleaseRange, llStartPcd,
          llUserDispatcher, llViaEndPcd, llViaStartPcd, rbEarnestMoney0, rbEarnestMoney100,
          rbEarnestMoney200, rbEarnestMoney50, rbFc, rbHlevelDispatcher, rbLcl, rbPublic,
          rgReleaseRange, rvExpectedSituation, tvAgreement, tvCarInfo, tvDepositHint,
          tvDepositResult, tvElectricityNegotiation, tvEndAddress, tvEndPcd,
          tvEstimatedTotalShippingCost, tvGoodsInfo, tvLoadEndTime, tvLoadNum, tvLoadStartTime,
          tvMileage, tvOneBitePrice, tvQuoteStar, tvQuoteUnit, tvStartAddress, tvStartPcd,
          tvUnloadNum, tvViaEndAddress, tvViaEndPcd, tvViaStartAddress, tvViaStartPcd);
    }
    // Resolves the failing id to its package:type/entry name, for example one ending in
    // id/tv_quote_unit, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists yet, so the caller gets either a binding with all 59 views or this
    // exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
