/*
 * Gives typed access to the activity_splash layout: a CoordinatorLayout root holding an image, two
 * text views and a ViewPager2. Inflation always goes through bind, which checks the four children
 * in a fixed order and stops at the first one absent. So exactly one missing id is reported even
 * when several are gone. On success the private constructor stores the root and children in final
 * fields that are not reassigned afterwards.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.R;

/**
 * A view binding class for the layout `res/layout/activity_splash.xml`.
 */
@SuppressWarnings("all")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivSplash,
      @NonNull TextView tvJump, @NonNull TextView tvPage, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.tvJump = tvJump;
    this.tvPage = tvPage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both tv_jump and viewPager2 were absent, the
      // break at tv_jump fires first and only tv_jump is named.
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CoordinatorLayout) rootView, ivSplash, tvJump, tvPage,
          viewPager2);
    }
    // Only reached through a break, so id holds the lookup that just failed; getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
