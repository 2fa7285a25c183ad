/*
 * Binds the second red packet layout: a LinearLayout root holding two Buttons, two ImageViews, two
 * LinearLayouts, a RoundedProgressBar, a RecyclerView, a Toolbar and nine TextViews. Every one of
 * these eighteen children is required. bind looks each up in turn and either builds the binding
 * with all of them or throws for the first that is absent. The fields are public and final, so
 * callers read widgets straight from the binding without their own findViewById calls, and the set
 * of views never changes after bind.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.RoundedProgressBar;

@SuppressWarnings("all")
public final class ActivityRedPacket2Binding implements ViewBinding {
  /**
   * No other field refers to the root; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView leftView;

  @NonNull
  public final LinearLayout llCashProgress;

  @NonNull
  public final LinearLayout llCashTips;

  /**
   * Typed as the app's own RoundedProgressBar, so the view with id pb must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCashHint;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvMoreRecord;

  @NonNull
  public final TextView tvProgressTips;

  @NonNull
  public final TextView tvSuccessTips;

  /**
   * Private and reached only from bind, which passes the eighteen children in this parameter
   * order. Adding a view means adding a field, a parameter, an assignment and a lookup together.
   */
  private ActivityRedPacket2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCash,
      @NonNull Button btnInvite, @NonNull ImageView leftImageView, @NonNull ImageView leftView,
      @NonNull LinearLayout llCashProgress, @NonNull LinearLayout llCashTips,
      @NonNull RoundedProgressBar pb, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightTextView, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAmount, @NonNull TextView tvCashHint, @NonNull TextView tvLeftCount,
      @NonNull TextView tvLeftTime, @NonNull TextView tvMoreRecord,
      @NonNull TextView tvProgressTips, @NonNull TextView tvSuccessTips) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnInvite = btnInvite;
    this.leftImageView = leftImageView;
    this.leftView = leftView;
    this.llCashProgress = llCashProgress;
    this.llCashTips = llCashTips;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.rightTextView = rightTextView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvCashHint = tvCashHint;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftTime = tvLeftTime;
    this.tvMoreRecord = tvMoreRecord;
    this.tvProgressTips = tvProgressTips;
    this.tvSuccessTips = tvSuccessTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacket2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacket2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so that inflate returns this layout's root, which bind needs
    // as a LinearLayout. When the caller asks to attach, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_red_packet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacket2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. The
    // eighteen lookups run in alphabetical field order, so a layout lacking both toolbar and
    // tv_amount reports only toolbar, since toolbar is checked first.
    missingId: {
      id = R.id.btn_cash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_cash_progress;
      LinearLayout llCashProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCashProgress == null) {
        break missingId;
      }

      id = R.id.ll_cash_tips;
      LinearLayout llCashTips = ViewBindings.findChildViewById(rootView, id);
      if (llCashTips == null) {
        break missingId;
      }

      id = R.id.pb;
      RoundedProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only bound here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type is the AndroidX appcompat class, so a platform android.widget.Toolbar
      // with this id fails the cast in this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash_hint;
      TextView tvCashHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCashHint == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_more_record;
      TextView tvMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_progress_tips;
      TextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      // Reaching this return means all eighteen lookups were non-null, which keeps the @NonNull
      // promise on every field.
      return new ActivityRedPacket2Binding((LinearLayout) rootView, btnCash, btnInvite,
          leftImageView, leftView, llCashProgress, llCashTips, pb, recyclerView, rightTextView,
          titleView, toolbar, tvAmount, tvCashHint, tvLeftCount, tvLeftTime, tvMoreRecord,
          tvProgressTips, tvSuccessTips);
    }
    // getResourceName gives the full package:type/entry name, e.g. ending in id/tv_success_tips if
    // only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
