/*
 * Binds the item_high_level_scheduling_result layout by resolving twenty-seven child views into
 * public final fields. There are two ImageViews, five LinearLayouts, four RelativeLayouts, one
 * ShapeableImageView and fifteen TextViews. Both inflate overloads inflate the layout without
 * attaching it, attach it only when asked, then call bind. bind performs every lookup against the
 * given root, and it either returns a fully populated instance or throws a NullPointerException
 * carrying the first missing id's resource name. Fields are final and set once, so a binding
 * always refers to the views of the one root it was built from.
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

/**
 * Holds view references and the root only; it keeps no other state and does not set up or change
 * any view.
 */
public final class ItemHighLevelSchedulingResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivReviewedAndCertified;

  @NonNull
  public final LinearLayout llCountdown;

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
  public final TextView tvCountdownMin;

  @NonNull
  public final TextView tvCountdownSec;

  @NonNull
  public final TextView tvDispatchTime;

  @NonNull
  public final TextView tvDispatcher;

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
  public final TextView tvPositiveReviewRate;

  @NonNull
  public final TextView tvQuote;

  /**
   * Private, so the only way to obtain an instance is through bind. The parameter order matches
   * the call at the end of bind, and every argument is stored unchanged.
   */
  private ItemHighLevelSchedulingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivReviewedAndCertified,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llDispatcher,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlCall,
      @NonNull RelativeLayout rlDesignated, @NonNull RelativeLayout rlDispatcher,
      @NonNull RelativeLayout rlMsg, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarrierBillsNum,
      @NonNull TextView tvCountdownMin, @NonNull TextView tvCountdownSec,
      @NonNull TextView tvDispatchTime, @NonNull TextView tvDispatcher,
      @NonNull TextView tvDriverEvaluation, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyFalse, @NonNull TextView tvEarnestMoneyStatus,
      @NonNull TextView tvEarnestMoneyTrue, @NonNull TextView tvEstimatedTotalQuote,
      @NonNull TextView tvName, @NonNull TextView tvPositiveReviewRate, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivReviewedAndCertified = ivReviewedAndCertified;
    this.llCountdown = llCountdown;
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
    this.tvCountdownMin = tvCountdownMin;
    this.tvCountdownSec = tvCountdownSec;
    this.tvDispatchTime = tvDispatchTime;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, which is the parent of every field's
    // view.
    return rootView;
  }

  @NonNull
  public static ItemHighLevelSchedulingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no layout parameters
    // derived from a parent, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighLevelSchedulingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view itself. A non-null parent still
    // lets it build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_high_level_scheduling_result, parent, false);
    // parent must be non-null whenever this flag is true, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighLevelSchedulingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed sequence, and id is assigned just before each one. If several
    // views are absent, only the first in this sequence is reported. Example: with both rl_msg and
    // tv_quote absent, the break at rl_msg leaves id as R.id.rl_msg, and tv_quote is never
    // searched.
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

      id = R.id.ll_countdown;
      // findChildViewById is generic, so this assignment casts the result to LinearLayout. A view
      // with this id but a different class causes a ClassCastException here rather than the
      // missing-view exception.
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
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
      // The four RelativeLayout lookups follow the same pattern. Each is required, and a null from
      // any of them ends the block with that id.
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

      id = R.id.siv_avatar;
      // siv_avatar and tv_name are also looked up by other bindings. Because each search is
      // confined to this rootView, the shared ids resolve only to views inside this layout.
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

      id = R.id.tv_countdown_min;
      // The two countdown TextViews are looked up separately, and each must exist; finding one
      // does not excuse a missing other.
      TextView tvCountdownMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMin == null) {
        break missingId;
      }

      id = R.id.tv_countdown_sec;
      TextView tvCountdownSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSec == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_time;
      TextView tvDispatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchTime == null) {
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
      // tv_earnest_money, tv_earnest_money_false, tv_earnest_money_status and
      // tv_earnest_money_true are four distinct required ids. Any one being absent stops bind at
      // that id.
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

      // Reached only after all twenty-seven lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHighLevelSchedulingResultBinding((LinearLayout) rootView, ivAuthentication,
          ivReviewedAndCertified, llCountdown, llDispatcher, llDriverInfo, llOperation, llTag,
          rlCall, rlDesignated, rlDispatcher, rlMsg, sivAvatar, tvCarInfo, tvCarrierBillsNum,
          tvCountdownMin, tvCountdownSec, tvDispatchTime, tvDispatcher, tvDriverEvaluation,
          tvEarnestMoney, tvEarnestMoneyFalse, tvEarnestMoneyStatus, tvEarnestMoneyTrue,
          tvEstimatedTotalQuote, tvName, tvPositiveReviewRate, tvQuote);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
