/*
 * Wraps fragment_invite_goods_quoted_drivers in a typed holder. inflate turns the layout into a
 * view tree, optionally adds it to a parent, and hands the root to bind. bind finds recycler_view
 * and refresh_layout under that root and builds the instance. Callers who already hold an inflated
 * root can call bind directly, and the fields never change after construction.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of fragment_invite_goods_quoted_drivers. Every field is non-null because bind
 * only builds an instance once all two views are found.
 */
public final class FragmentInviteGoodsQuotedDriversBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout; getRoot returns this same object, so a fragment can hand it
   * back as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  private FragmentInviteGoodsQuotedDriversBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteGoodsQuotedDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentInviteGoodsQuotedDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout params
    // from it. Attaching is left to addView below, so bind receives the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_invite_goods_quoted_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteGoodsQuotedDriversBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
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

      // Reached only when both lookups return non-null; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentInviteGoodsQuotedDriversBinding((LinearLayout) rootView, recyclerView,
          refreshLayout);
    }
    // id holds the last value set before the break. For example, if recycler_view is found but
    // refresh_layout is not, id is R.id.refresh_layout and getResourceName puts that view's full
    // resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
