/*
 * Maps the activity_not_login layout's required views to public final fields, so code can use them
 * without findViewById casts. inflate builds the tree and passes its root to bind. bind checks
 * twenty-one child ids in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. Every child here is a
 * direct typed lookup with no nested binding, and the root view itself must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.NoScrollRecyclerView;

/**
 * All fields are final and set once by the private constructor, whose only caller is bind, so a
 * binding never exists with a null view.
 */
public final class ActivityNotLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPostSource;

  /**
   * Declared as NoScrollRecyclerView, so the view with id recycler_view2 must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final NoScrollRecyclerView recyclerView2;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackCar;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvWaybill;

  /**
   * Arguments follow the order of the lookups in bind. Several share the TextView type, so any
   * reordering here must be matched exactly at the call site, or fields would hold the wrong
   * views.
   */
  private ActivityNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPost, @NonNull ImageView ivBg,
      @NonNull ImageView leftImageView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPostSource, @NonNull NoScrollRecyclerView recyclerView2,
      @NonNull ImageView rightImageView, @NonNull TabLayout tabLayout, @NonNull TextView titleView,
      @NonNull Toolbar toolbar, @NonNull TextView tvBackCar, @NonNull TextView tvEndPlace,
      @NonNull TextView tvMsg, @NonNull TextView tvMy, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPic, @NonNull TextView tvShipping, @NonNull TextView tvStartPlace,
      @NonNull TextView tvUnreadCount, @NonNull TextView tvWaybill) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPost = btnPost;
    this.ivBg = ivBg;
    this.leftImageView = leftImageView;
    this.llContainer = llContainer;
    this.llPostSource = llPostSource;
    this.recyclerView2 = recyclerView2;
    this.rightImageView = rightImageView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvBackCar = tvBackCar;
    this.tvEndPlace = tvEndPlace;
    this.tvMsg = tvMsg;
    this.tvMy = tvMy;
    this.tvOrderTime = tvOrderTime;
    this.tvPic = tvPic;
    this.tvShipping = tvShipping;
    this.tvStartPlace = tvStartPlace;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWaybill = tvWaybill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflate returns the layout's own
    // root, which bind needs. A non-null parent only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_not_login, parent, false);
    // With attachToParent true, a null parent makes addView throw, so that combination needs a
    // real container. A failing bind after this leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // For example, a layout that has app_bar_layout and btn_post but no iv_bg leaves id equal to
      // R.id.iv_bg when the break runs.
      id = R.id.app_bar_layout;
      // A null result means no descendant carries the id. A view of the wrong class would instead
      // fail with ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_source;
      LinearLayout llPostSource = ViewBindings.findChildViewById(rootView, id);
      if (llPostSource == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      NoScrollRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_car;
      TextView tvBackCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCar == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_waybill;
      TextView tvWaybill = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybill == null) {
        break missingId;
      }

      // Reachable only after all twenty-one checks passed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityNotLoginBinding((LinearLayout) rootView, appBarLayout, btnPost, ivBg,
          leftImageView, llContainer, llPostSource, recyclerView2, rightImageView, tabLayout,
          titleView, toolbar, tvBackCar, tvEndPlace, tvMsg, tvMy, tvOrderTime, tvPic, tvShipping,
          tvStartPlace, tvUnreadCount, tvWaybill);
    }
    // Expands the id left by the failed check into its full package:id/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately with that name rather than leaving a field null for later code to trip
    // over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
