/*
 * Links the fragment_high_level_scheduling_apply_for layout to Java fields. Either inflate call
 * builds the view tree and passes its root to bind. bind looks up five child views by id, in a
 * fixed order, and only then calls the private constructor. bind can also be called on a tree that
 * is already inflated. A missing child ends in a NullPointerException that names its resource, and
 * a root that is not a LinearLayout ends in a ClassCastException, so a returned binding has all
 * its fields filled.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of fragment_high_level_scheduling_apply_for. The private constructor means only
 * bind creates instances, so all fields are non-null.
 */
public final class FragmentHighLevelSchedulingApplyForBinding implements ViewBinding {
  /**
   * The bind argument after the cast, not a looked-up child; getRoot hands back this same instance
   * so the caller can use it as the fragment's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFor;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  private FragmentHighLevelSchedulingApplyForBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFor, @NonNull ImageView ivCheckAll, @NonNull LinearLayout llCheckAll,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnApplyFor = btnApplyFor;
    this.ivCheckAll = ivCheckAll;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighLevelSchedulingApplyForBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and the XML root's layout_
    // attributes are not applied to any container, so whoever adds it later must supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighLevelSchedulingApplyForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root and not parent;
    // parent only lends layout params, and attaching is done by hand so bind receives the
    // LinearLayout itself.
    View root = inflater.inflate(R.layout.fragment_high_level_scheduling_apply_for, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighLevelSchedulingApplyForBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_apply_for;
      Button btnApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFor == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAll == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHighLevelSchedulingApplyForBinding((LinearLayout) rootView, btnApplyFor,
          ivCheckAll, llCheckAll, recyclerView, refreshLayout);
    }
    // id still holds the lookup that failed. For example, if btn_apply_for is found but
    // iv_check_all is not, id is R.id.iv_check_all, so that name goes into the message; an id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
