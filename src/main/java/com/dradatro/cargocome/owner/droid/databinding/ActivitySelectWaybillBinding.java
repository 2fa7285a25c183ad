/*
 * Maps the views of the activity_select_waybill layout to typed fields: a search box, a list, its
 * refresh container and a filter label. The inflate overloads load the layout, add it to a parent
 * only on request, and pass the root to bind. bind finds each view by id in a fixed order and
 * builds the binding only when all four exist. Otherwise it throws a NullPointerException that
 * names the first view it could not find. getRoot returns the LinearLayout the layout inflated to.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of activity_select_waybill. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ActivitySelectWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilter;

  private ActivitySelectWaybillBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches to nothing, so it never touches a parent and cannot hit the
    // null-parent case below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root. Passing true would return parent
    // instead, and the cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_select_waybill, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWaybillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Order is et_search, recycler_view, refresh_layout, tv_filter. If both refresh_layout and
      // tv_filter are missing, the error names refresh_layout, because the block is left at that
      // check.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectWaybillBinding((LinearLayout) rootView, etSearch, recyclerView,
          refreshLayout, tvFilter);
    }
    // id was set just before the failed lookup, so it names exactly that view, for example
    // R.id.tv_filter when only the filter label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than returning a binding with a null field,
    // which keeps the @NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
