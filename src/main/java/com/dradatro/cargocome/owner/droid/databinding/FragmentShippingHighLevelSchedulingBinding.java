/*
 * Binds fragment_shipping_high_level_scheduling, a LinearLayout root that holds a first-tab block
 * with title and tips text, a TabLayout and a ViewPager2. inflate builds the tree and passes it to
 * bind. bind looks up the five children by ID in a fixed order. It then either constructs the
 * binding with all of them or throws an exception naming the first one missing. All fields are
 * final, so a binding stays tied to the one tree it was made from.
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

public final class FragmentShippingHighLevelSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTab1Tips;

  @NonNull
  public final TextView tvTab1Title;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentShippingHighLevelSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTab1, @NonNull TabLayout tabLayout, @NonNull TextView tvTab1Tips,
      @NonNull TextView tvTab1Title, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llTab1 = llTab1;
    this.tabLayout = tabLayout;
    this.tvTab1Tips = tvTab1Tips;
    this.tvTab1Title = tvTab1Title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingHighLevelSchedulingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is returned rather than the parent, and parent only
    // supplies layout parameters. When attachToParent is true, the parent then needs to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_shipping_high_level_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingHighLevelSchedulingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; after a break it still names the lookup that failed.
    int id;
    missingId: {
      // The lookups run in this order, so if both ll_tab_1 and viewPager2 are absent, the message
      // names ll_tab_1.
      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_1_tips;
      TextView tvTab1Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Tips == null) {
        break missingId;
      }

      id = R.id.tv_tab_1_title;
      TextView tvTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Title == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout makes this line
      // throw ClassCastException, even though all five children were found.
      return new FragmentShippingHighLevelSchedulingBinding((LinearLayout) rootView, llTab1,
          tabLayout, tvTab1Tips, tvTab1Title, viewPager2);
    }
    // getResourceName gives the package:id/name form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
