/*
 * Holds the five views of the activity_append_high_level_scheduling layout beneath a LinearLayout
 * root: an append button, a check-all row with its icon, and a RecyclerView inside a
 * TwinklingRefreshLayout. The inflate overloads create the views and hand the root to bind. bind
 * resolves each id in turn and either returns a binding with all five or throws for the first id
 * it cannot resolve.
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

public final class ActivityAppendHighLevelSchedulingBinding implements ViewBinding {
  /**
   * Returned from getRoot; stays private so the root is exposed only as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppend;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Each parameter arrives already checked for null by bind, the only caller.
   */
  private ActivityAppendHighLevelSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppend, @NonNull ImageView ivCheckAll, @NonNull LinearLayout llCheckAll,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAppend = btnAppend;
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
  public static ActivityAppendHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent shapes the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppendHighLevelSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; when attachToParent is true, the addView
    // below requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_append_high_level_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppendHighLevelSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break carries id out of the block. For example, if btn_append and iv_check_all are
    // found but ll_check_all is not, the exception names ll_check_all, and the later views are
    // never looked up.
    missingId: {
      id = R.id.btn_append;
      Button btnAppend = ViewBindings.findChildViewById(rootView, id);
      if (btnAppend == null) {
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

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAppendHighLevelSchedulingBinding((LinearLayout) rootView, btnAppend,
          ivCheckAll, llCheckAll, recyclerView, refreshLayout);
    }
    // Reached only after a break; turns the failed id into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
