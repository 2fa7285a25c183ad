/*
 * Holds typed references to the views of the fragment_shipping layout, whose root is a
 * LinearLayout, so callers reach the toolbar, tabs, flipper, list, refresh layout and text fields
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be used on a tree inflated elsewhere. It resolves every required child by ID and
 * hands them all to the private constructor. The object never changes after that, and each field
 * points into the tree that getRoot returns. If a child is missing, bind throws instead of
 * returning a partly filled binding.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentShippingBinding implements ViewBinding {
  /**
   * Same object as the public field main, because bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final LinearLayout llPostSource;

  /**
   * Exposes the root as a LinearLayout; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wraps the included sub-layout found under the top ID in its own binding, rather than exposing
   * the bare View.
   */
  @NonNull
  public final LayoutImageBinding top;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStartPlace;

  private FragmentShippingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewFlipper flipper, @NonNull ImageView leftImageView,
      @NonNull LinearLayout llPostSource, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull ImageView rightImageView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull LayoutImageBinding top,
      @NonNull TextView tvEndPlace, @NonNull TextView tvOrderTime, @NonNull TextView tvStartPlace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flipper = flipper;
    this.leftImageView = leftImageView;
    this.llPostSource = llPostSource;
    this.main = main;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightImageView = rightImageView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.top = top;
    this.tvEndPlace = tvEndPlace;
    this.tvOrderTime = tvOrderTime;
    this.tvStartPlace = tvStartPlace;
  }

  /**
   * Returns the top of the tree that every field lives in; this is the view callers attach to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and attaches nothing. Without a parent, the layout parameters on
   * the root in the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the new root itself
    // rather than the parent, and that root can go to bind. A given parent only supplies layout
    // parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_shipping, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the throw below reports.
    int id;
    // Each lookup breaks out of this block to the throw when it returns null; only when all
    // succeed is the return inside reached. The order of the lookups decides which ID is named
    // when several are missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // ID. Its type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.ll_post_source;
      LinearLayout llPostSource = ViewBindings.findChildViewById(rootView, id);
      if (llPostSource == null) {
        break missingId;
      }

      // The root is taken directly, with no search and no null check. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.top;
      // Fetched as a plain View because it is the root of an included layout. It is wrapped by
      // LayoutImageBinding.bind before tv_end_place and the later IDs are checked.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutImageBinding binding_top = LayoutImageBinding.bind(top);

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      return new FragmentShippingBinding((LinearLayout) rootView, appBarLayout, coordinatorLayout,
          flipper, leftImageView, llPostSource, main, recyclerView, refreshLayout, rightImageView,
          tabLayout, titleView, toolbar, binding_top, tvEndPlace, tvOrderTime, tvStartPlace);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:id/name
    // form, so a layout without the flipper gives "Missing required view with ID: " followed by
    // the package name and id/flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
