/*
 * Binds the views of the item_shipping_quoted_drivers layout, whose root is a LinearLayout, to
 * public typed fields. The inflate overloads build the view tree and pass its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves the required ids one after
 * another and calls the private constructor only when none came back null, so every field of a
 * returned binding is set. A missing id ends the call with an exception naming that id.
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

public final class ItemShippingQuotedDriversBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that class before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  /**
   * The layout groups appear as LinearLayout and RelativeLayout fields. Each view must be of that
   * class or a subclass in the layout, because bind assigns the lookup result to a variable of
   * this type.
   */
  @NonNull
  public final LinearLayout llDispatcher;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlDesignated;

  @NonNull
  public final RelativeLayout rlDispatcher;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarrierBillsNum;

  @NonNull
  public final TextView tvDispatcher;

  @NonNull
  public final TextView tvDriverEvaluation;

  @NonNull
  public final TextView tvEarnestMoney;

  /**
   * tvEarnestMoneyFalse and tvEarnestMoneyTrue are two separate required views, and bind fails if
   * either one is missing.
   */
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
  public final TextView tvPositiveReviewRate;

  @NonNull
  public final TextView tvQuote;

  private ItemShippingQuotedDriversBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivReviewedAndCertified,
      @NonNull LinearLayout llDispatcher, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlDesignated,
      @NonNull RelativeLayout rlDispatcher, @NonNull RelativeLayout rlMsg,
      @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCarrierBillsNum, @NonNull TextView tvDispatcher,
      @NonNull TextView tvDriverEvaluation, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyFalse, @NonNull TextView tvEarnestMoneyStatus,
      @NonNull TextView tvEarnestMoneyTrue, @NonNull TextView tvEstimatedTotalQuote,
      @NonNull TextView tvName, @NonNull TextView tvPositiveReviewRate, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.llDispatcher = llDispatcher;
    this.llDriverInfo = llDriverInfo;
    this.llOperation = llOperation;
    this.llTag = llTag;
    this.rlCall = rlCall;
    this.rlDesignated = rlDesignated;
    this.rlDispatcher = rlDispatcher;
    this.rlMsg = rlMsg;
    this.sivAvatar = sivAvatar;
    this.tvCarInfo = tvCarInfo;
    this.tvCarrierBillsNum = tvCarrierBillsNum;
    this.tvDispatcher = tvDispatcher;
    this.tvDriverEvaluation = tvDriverEvaluation;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyFalse = tvEarnestMoneyFalse;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvEarnestMoneyTrue = tvEarnestMoneyTrue;
    this.tvEstimatedTotalQuote = tvEstimatedTotalQuote;
    this.tvName = tvName;
    this.tvPositiveReviewRate = tvPositiveReviewRate;
    this.tvQuote = tvQuote;
  }

  /**
   * Returns the same root on every call, the one stored at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root element's layout_ attributes are not converted to
   * LayoutParams. The three-argument form with a parent is the path that keeps them.
   */
  @NonNull
  public static ItemShippingQuotedDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingQuotedDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets LayoutInflater build the root's
    // LayoutParams from the parent. It still returns the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_shipping_quoted_drivers, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The root
    // keeps the LayoutParams made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingQuotedDriversBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block can name it.
    int id;
    // The checks run in field order, and the first missing view stops the search. If ll_tag and
    // tv_quote were both absent, the break at ll_tag would come first and tv_quote would never be
    // looked up.
    missingId: {
      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_reviewed_and_certified;
      ImageView ivReviewedAndCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewedAndCertified == null) {
        break missingId;
      }

      id = R.id.ll_dispatcher;
      LinearLayout llDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (llDispatcher == null) {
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

      id = R.id.rl_designated;
      RelativeLayout rlDesignated = ViewBindings.findChildViewById(rootView, id);
      if (rlDesignated == null) {
        break missingId;
      }

      id = R.id.rl_dispatcher;
      RelativeLayout rlDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (rlDispatcher == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      // Assigning to ShapeableImageView casts the found view, so a plain ImageView with this id
      // throws ClassCastException here instead of breaking out.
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

      id = R.id.tv_dispatcher;
      TextView tvDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcher == null) {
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

      // Every local is non-null at this point. The root must be a LinearLayout, and a different
      // root class throws ClassCastException at this cast.
      return new ItemShippingQuotedDriversBinding((LinearLayout) rootView, ivAuthentication,
          ivReviewedAndCertified, llDispatcher, llDriverInfo, llOperation, llTag, rlCall,
          rlDesignated, rlDispatcher, rlMsg, sivAvatar, tvCarInfo, tvCarrierBillsNum, tvDispatcher,
          tvDriverEvaluation, tvEarnestMoney, tvEarnestMoneyFalse, tvEarnestMoneyStatus,
          tvEarnestMoneyTrue, tvEstimatedTotalQuote, tvName, tvPositiveReviewRate, tvQuote);
    }
    // Only a break leads here, with id set to the failed lookup. getResourceName gives its full
    // name for the message, for example one ending in id/rl_msg.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once with the missing name keeps the non-null guarantee of the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
