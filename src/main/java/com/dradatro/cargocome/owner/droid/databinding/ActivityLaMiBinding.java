/*
 * Gives typed, non-null access to a button, a TabLayout, two TextViews and a ViewPager2 in the
 * activity_la_mi layout, whose root must be a LinearLayout. inflate creates that layout and passes
 * its root to bind. bind resolves the five children by id and builds the binding only if all of
 * them are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class ActivityLaMiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDrawCash;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLami;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityLaMiBinding(@NonNull LinearLayout rootView, @NonNull Button btnDrawCash,
      @NonNull TabLayout tabLayout, @NonNull TextView tvHint, @NonNull TextView tvLami,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnDrawCash = btnDrawCash;
    this.tabLayout = tabLayout;
    this.tvHint = tvHint;
    this.tvLami = tvLami;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaMiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaMiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes layout params, and attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_la_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaMiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_draw_cash, tabLayout, tv_hint, tv_lami, viewPager2; id holds the one being
    // tried, so a break leaves it on the first absent view.
    missingId: {
      id = R.id.btn_draw_cash;
      Button btnDrawCash = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawCash == null) {
        break missingId;
      }

      // tabLayout and viewPager2 use camelCase ids, so the layout must declare exactly those
      // spellings.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lami;
      TextView tvLami = ViewBindings.findChildViewById(rootView, id);
      if (tvLami == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new ActivityLaMiBinding((LinearLayout) rootView, btnDrawCash, tabLayout, tvHint,
          tvLami, viewPager2);
    }
    // For example, if tv_hint is missing, the first two lookups succeed, id is left at
    // R.id.tv_hint, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
