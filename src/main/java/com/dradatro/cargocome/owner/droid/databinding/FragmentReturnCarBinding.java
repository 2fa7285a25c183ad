/*
 * Holds typed references to the views of the fragment_return_car layout: a LinearLayout root with
 * two RecyclerViews, a TwinklingRefreshLayout, a ShapeableImageView, a Toolbar and four TextViews.
 * inflate builds the view tree and passes it to bind, and bind can also be called directly on a
 * root inflated elsewhere. bind finds each of the nine children in a fixed order and builds the
 * binding only when all of them exist, so every public field is usable without null checks.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

public final class FragmentReturnCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final ShapeableImageView siImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to get an instance, and every field is already non-null when
   * a caller sees it.
   */
  private FragmentReturnCarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TwinklingRefreshLayout refreshLayout, @NonNull ShapeableImageView siImage,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView tvEndPlace,
      @NonNull TextView tvStartPlace, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.siImage = siImage;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvEndPlace = tvEndPlace;
    this.tvStartPlace = tvStartPlace;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the root produce no LayoutParams; use the
    // three-argument form when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies LayoutParams for the root, and
    // attaching is done by hand below so that both cases go through the same bind call.
    View root = inflater.inflate(R.layout.fragment_return_car, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view1;
      // The lookups run in this fixed order, so if several views are missing, only the earliest
      // one is reported, starting with recycler_view1; id is reassigned before each lookup to
      // record which one failed.
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.si_image;
      ShapeableImageView siImage = ViewBindings.findChildViewById(rootView, id);
      if (siImage == null) {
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

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new FragmentReturnCarBinding((LinearLayout) rootView, recyclerView1, recyclerView2,
          refreshLayout, siImage, titleView, toolbar, tvEndPlace, tvStartPlace, tvType);
    }
    // Gives the full resource name, e.g. "com.dradatro.cargocome.owner.droid:id/toolbar" when only the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
