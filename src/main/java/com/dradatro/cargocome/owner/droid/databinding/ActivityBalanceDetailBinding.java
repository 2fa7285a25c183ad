/*
 * Gives typed access to the views of the activity_balance_detail layout: two LinearLayouts, a
 * TabLayout, three TextViews and a ViewPager2 under a LinearLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the seven ids in a fixed order and
 * throws NullPointerException naming the first one not found. Instances exist only through bind,
 * so every field is set and unchanging once one is returned.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIn;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInAmount;

  @NonNull
  public final TextView tvOutAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityBalanceDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIn,
      @NonNull LinearLayout llOut, @NonNull TabLayout tabLayout, @NonNull TextView tvInAmount,
      @NonNull TextView tvOutAmount, @NonNull TextView tvTime, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llIn = llIn;
    this.llOut = llOut;
    this.tabLayout = tabLayout;
    this.tvInAmount = tvInAmount;
    this.tvOutAmount = tvOutAmount;
    this.tvTime = tvTime;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. Attaching is a
    // separate step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so id names that view. A root that is not a LinearLayout
   * passes all seven lookups and then fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivityBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ll_in;
      LinearLayout llIn = ViewBindings.findChildViewById(rootView, id);
      if (llIn == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout and ViewPager2 are looked up like the plain views; a different view class under
      // these ids fails the typed assignment with ClassCastException instead of giving the
      // missing-view message.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_in_amount;
      TextView tvInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInAmount == null) {
        break missingId;
      }

      id = R.id.tv_out_amount;
      TextView tvOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutAmount == null) {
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

      return new ActivityBalanceDetailBinding((LinearLayout) rootView, llIn, llOut, tabLayout,
          tvInAmount, tvOutAmount, tvTime, viewPager2);
    }
    // Only reached after a break; for example, a missing viewPager2 yields a message ending in
    // id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
