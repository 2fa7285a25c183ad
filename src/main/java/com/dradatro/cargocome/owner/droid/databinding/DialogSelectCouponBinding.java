/*
 * Gives typed access to the dialog_select_coupon layout: a confirm button, a close image, an
 * llUnableUse container, two RecyclerViews and the tvUnableCount text. Both inflate overloads end
 * in bind, and bind is also the entry point for a view inflated elsewhere. bind resolves six ids
 * one by one. The first id that comes back null stops the search and is reported by resource name
 * in a NullPointerException, and the root is cast and the binding built only when all six resolve.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_select_coupon. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class DialogSelectCouponBinding implements ViewBinding {
  /**
   * The root as handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llUnableUse;

  /**
   * recyclerView and recyclerView2 are separate views, bound to the ids recycler_view and
   * recycler_view2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvUnableCount;

  private DialogSelectCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull LinearLayout llUnableUse,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvUnableCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llUnableUse = llUnableUse;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvUnableCount = tvUnableCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root. Attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.dialog_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_unable_use;
      // The generic lookup is cast to LinearLayout on assignment, so an ll_unable_use view of
      // another type throws ClassCastException here instead of breaking out.
      LinearLayout llUnableUse = ViewBindings.findChildViewById(rootView, id);
      if (llUnableUse == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_unable_count;
      TextView tvUnableCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectCouponBinding((LinearLayout) rootView, btnConfirm, ivClose,
          llUnableUse, recyclerView, recyclerView2, tvUnableCount);
    }
    // Example: if only recycler_view2 is absent, the first four lookups succeed, id stays at
    // R.id.recycler_view2, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
