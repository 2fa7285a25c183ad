/*
 * Binds the activity_integral layout, made of a LinearLayout root plus nine required children: one
 * ImageView, a TabLayout, six TextViews and a ViewPager2. inflate turns the layout into views and
 * passes the root to bind, which looks up each id in declaration order and builds the binding only
 * when every one is present. The fields are public and final, so the view references cannot be
 * swapped after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNextRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoubt,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCurrentRank, @NonNull TextView tvIntegral,
      @NonNull TextView tvNextRank, @NonNull TextView tvRank, @NonNull TextView tvRule,
      @NonNull TextView tvTime, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivDoubt = ivDoubt;
    this.tabLayout = tabLayout;
    this.tvCurrentRank = tvCurrentRank;
    this.tvIntegral = tvIntegral;
    this.tvNextRank = tvNextRank;
    this.tvRank = tvRank;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, which bind
    // needs. A true value would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    // Manual attach, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_doubt;
      ImageView ivDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubt == null) {
        break missingId;
      }

      // tabLayout and viewPager2 are found independently; nothing in bind links the tabs to the
      // pager.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_rank;
      TextView tvCurrentRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRank == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_next_rank;
      TextView tvNextRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRank == null) {
        break missingId;
      }

      // If tv_rank were the first absent view, the five lookups before it succeed and id equals
      // R.id.tv_rank at the break. tv_rule, tv_time and viewPager2 are then skipped.
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after every child was found.
      return new ActivityIntegralBinding((LinearLayout) rootView, ivDoubt, tabLayout,
          tvCurrentRank, tvIntegral, tvNextRank, tvRank, tvRule, tvTime, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
