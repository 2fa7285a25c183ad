/*
 * Wraps an inflated order-item layout whose root is a RelativeLayout and exposes its twenty-three
 * child views as final fields, so callers reach each view without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up every child by resource ID in a fixed order, then either
 * builds the holder or throws an exception naming the first ID it could not find. The binding
 * holds no state beyond these references, so an instance reflects exactly one view tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dradatro.cargocome.owner.droid.R;

public final class ItemReturnCarOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null once an instance exists, because bind refuses to
   * construct the holder if any of them is absent.
   */
  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlCancelOrder;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlReQuote;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarrierBillsNum;

  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyFalse;

  @NonNull
  public final TextView tvEarnestMoneyStatus;

  @NonNull
  public final TextView tvEarnestMoneyTrue;

  @NonNull
  public final TextView tvEstimatedTotalQuote;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPositiveReviewRate;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind only calls it after every lookup
   * succeeded; the constructor stores the references and checks nothing itself.
   */
  private ItemReturnCarOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivReviewedAndCertified,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlCall,
      @NonNull RelativeLayout rlCancelOrder, @NonNull RelativeLayout rlMsg,
      @NonNull RelativeLayout rlReQuote, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarrierBillsNum,
      @NonNull TextView tvDriverEvaluation, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyFalse, @NonNull TextView tvEarnestMoneyStatus,
      @NonNull TextView tvEarnestMoneyTrue, @NonNull TextView tvEstimatedTotalQuote,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPositiveReviewRate,
      @NonNull TextView tvQuote, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.llDriverInfo = llDriverInfo;
    this.llOperation = llOperation;
    this.llTag = llTag;
    this.rlCall = rlCall;
    this.rlCancelOrder = rlCancelOrder;
    this.rlMsg = rlMsg;
    this.rlReQuote = rlReQuote;
    this.sivAvatar = sivAvatar;
    this.tvCarInfo = tvCarInfo;
    this.tvCarrierBillsNum = tvCarrierBillsNum;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyFalse = tvEarnestMoneyFalse;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvEarnestMoneyTrue = tvEarnestMoneyTrue;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPositiveReviewRate = tvPositiveReviewRate;
    this.tvQuote = tvQuote;
    this.tvStatus = tvStatus;
  }

  /**
   * The covariant RelativeLayout return type lets callers use layout-specific methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's own XML layout params are not applied
   * from a parent and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemReturnCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemReturnCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching, so the inflater returns the layout root
    // rather than the parent. A non-null parent still lets the inflater derive layout params for
    // it. Attaching is then done explicitly with addView.
    View root = inflater.inflate(R.layout.item_return_car_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must contain every ID below among its descendants, and
   * it must be a RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemReturnCarOrderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies exactly the view that
    // was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, skipping the return;
    // reaching the return means all twenty-three lookups returned non-null.
    missingId: {
      id = R.id.iv_authentication;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // is checked against the declared type at this assignment, so a view of another type throws
      // ClassCastException here.
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.ll_driver_info;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_cancel_order;
      RelativeLayout rlCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelOrder == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_re_quote;
      RelativeLayout rlReQuote = ViewBindings.findChildViewById(rootView, id);
      if (rlReQuote == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_carrier_bills_num;
      TextView tvCarrierBillsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierBillsNum == null) {
        break missingId;
      }

      id = R.id.tv_driver_evaluation;
      TextView tvDriverEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money;
      TextView tvEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoney == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_false;
      TextView tvEarnestMoneyFalse = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyFalse == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_status;
      TextView tvEarnestMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_true;
      TextView tvEarnestMoneyTrue = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyTrue == null) {
        break missingId;
      }

      id = R.id.tv_estimated_total_quote;
      TextView tvEstimatedTotalQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTotalQuote == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_positive_review_rate;
      TextView tvPositiveReviewRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveReviewRate == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of the wrong type fails only after all
      // lookups have passed.
      return new ItemReturnCarOrderBinding((RelativeLayout) rootView, ivAuthentication,
          ivReviewedAndCertified, llDriverInfo, llOperation, llTag, rlCall, rlCancelOrder, rlMsg,
          rlReQuote, sivAvatar, tvCarInfo, tvCarrierBillsNum, tvDriverEvaluation, tvEarnestMoney,
          tvEarnestMoneyFalse, tvEarnestMoneyStatus, tvEarnestMoneyTrue, tvEstimatedTotalQuote,
          tvName, tvPhone, tvPositiveReviewRate, tvQuote, tvStatus);
    }
    // Reached only through a break. Lookups run in declaration order, so if several views are
    // missing, only the first is reported. For example, if tv_name is the first absent ID, id
    // equals R.id.tv_name and getResourceName yields a string of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time, so callers need
    // no try block and never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
