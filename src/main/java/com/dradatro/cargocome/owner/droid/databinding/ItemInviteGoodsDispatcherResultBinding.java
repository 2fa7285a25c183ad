/*
 * Binds the item_invite_goods_dispatcher_result row, exposing one image view and nine text views
 * as public final fields next to the LinearLayout root. inflate creates the row from its layout
 * and hands it to bind. bind resolves the ten children one by one, stopping at the first absent
 * id, and only then runs the private constructor. Callers fill the views through the fields and
 * place the row via getRoot.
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

public final class ItemInviteGoodsDispatcherResultBinding implements ViewBinding {
  /**
   * Kept private and reachable through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, unlike the nine text views; bind requires a view of that class under
   * R.id.iv_win_bid.
   */
  @NonNull
  public final ImageView ivWinBid;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDispatcher;

  @NonNull
  public final TextView tvEarnestMoney;

  @NonNull
  public final TextView tvEarnestMoneyStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlatformMoney;

  @NonNull
  public final TextView tvPlatformMoneyStatus;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the eleven views in the same order bind finds them and stores each unchanged.
   */
  private ItemInviteGoodsDispatcherResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWinBid, @NonNull TextView tvCarInfo, @NonNull TextView tvDispatcher,
      @NonNull TextView tvEarnestMoney, @NonNull TextView tvEarnestMoneyStatus,
      @NonNull TextView tvName, @NonNull TextView tvPlatformMoney,
      @NonNull TextView tvPlatformMoneyStatus, @NonNull TextView tvQuote,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivWinBid = ivWinBid;
    this.tvCarInfo = tvCarInfo;
    this.tvDispatcher = tvDispatcher;
    this.tvEarnestMoney = tvEarnestMoney;
    this.tvEarnestMoneyStatus = tvEarnestMoneyStatus;
    this.tvName = tvName;
    this.tvPlatformMoney = tvPlatformMoney;
    this.tvPlatformMoneyStatus = tvPlatformMoneyStatus;
    this.tvQuote = tvQuote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteGoodsDispatcherResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the row is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGoodsDispatcherResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_goods_dispatcher_result, parent, false);
    // Attaching happens here, after inflation, so the returned binding wraps the row itself; a
    // true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGoodsDispatcherResultBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the error path after the block reads it.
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

      id = R.id.tv_dispatcher;
      TextView tvDispatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcher == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_platform_money;
      TextView tvPlatformMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformMoney == null) {
        break missingId;
      }

      id = R.id.tv_platform_money_status;
      TextView tvPlatformMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; bind on a differently rooted view throws
      // ClassCastException here.
      return new ItemInviteGoodsDispatcherResultBinding((LinearLayout) rootView, ivWinBid,
          tvCarInfo, tvDispatcher, tvEarnestMoney, tvEarnestMoneyStatus, tvName, tvPlatformMoney,
          tvPlatformMoneyStatus, tvQuote, tvTime);
    }
    // Example: if every lookup succeeds up to tv_platform_money_status but tv_quote is absent, the
    // ninth check breaks with id set to R.id.tv_quote, and the exception message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
