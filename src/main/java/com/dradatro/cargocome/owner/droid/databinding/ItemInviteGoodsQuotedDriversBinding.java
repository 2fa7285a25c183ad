/*
 * Binds the item_invite_goods_quoted_drivers row: one image view, six text views and the
 * LinearLayout root. bind checks the seven children in declaration order and only constructs the
 * binding when each is present. Both inflate overloads end in bind, so a layout lacking any of
 * these ids fails at inflation time with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ItemInviteGoodsQuotedDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Needs an ImageView under R.id.iv_win_bid; a view of another class there fails in bind with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ImageView ivWinBid;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyStatus;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuote;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every field is
   * checked before it is set.
   */
  private ItemInviteGoodsQuotedDriversBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWinBid, @NonNull TextView tvCarInfo, @NonNull TextView tvEarnestMoney,
      @NonNull TextView tvEarnestMoneyStatus, @NonNull TextView tvEstimatedTime,
      @NonNull TextView tvName, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.ivWinBid = ivWinBid;
    this.tvCarInfo = tvCarInfo;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvName = tvName;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteGoodsQuotedDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGoodsQuotedDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the row itself; the parent, if any,
    // only contributes layout params until addView below.
    View root = inflater.inflate(R.layout.item_invite_goods_quoted_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGoodsQuotedDriversBinding bind(@NonNull View rootView) {
    // After the block exits by break, this holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_win_bid;
      ImageView ivWinBid = ViewBindings.findChildViewById(rootView, id);
      if (ivWinBid == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money;
      TextView tvEarnestMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoney == null) {
        break missingId;
      }

      id = R.id.tv_earnest_money_status;
      TextView tvEarnestMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnestMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_estimated_time;
      TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though every child
      // was found.
      return new ItemInviteGoodsQuotedDriversBinding((LinearLayout) rootView, ivWinBid, tvCarInfo,
          tvEarnestMoney, tvEarnestMoneyStatus, tvEstimatedTime, tvName, tvQuote);
    }
    // Example: if tv_estimated_time is absent, the fifth check breaks with id =
    // R.id.tv_estimated_time and getResourceName converts it to the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
