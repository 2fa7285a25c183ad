/*
 * Binds the item_location_detail layout, a LinearLayout root holding four DividerViews, an
 * ImageView, a nested LinearLayout and two TextViews. Either inflate overload produces the root
 * view and hands it to bind. bind resolves the eight children by id in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id. Callers attach the row through getRoot and read the public fields directly.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.widget.DividerView;

/**
 * Holds the views of item_location_detail. The private constructor means only bind creates
 * instances, so all fields are non-null.
 */
public final class ItemLocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView dvBodyLine;

  @NonNull
  public final DividerView dvBottomLine;

  @NonNull
  public final DividerView dvHeadLine;

  @NonNull
  public final DividerView dvNewLine;

  @NonNull
  public final ImageView ivProcess;

  /**
   * A LinearLayout nested inside the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final TextView tvPcd;

  @NonNull
  public final TextView tvTime;

  private ItemLocationDetailBinding(@NonNull LinearLayout rootView, @NonNull DividerView dvBodyLine,
      @NonNull DividerView dvBottomLine, @NonNull DividerView dvHeadLine,
      @NonNull DividerView dvNewLine, @NonNull ImageView ivProcess, @NonNull LinearLayout llNew,
      @NonNull TextView tvPcd, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dvBodyLine = dvBodyLine;
    this.dvBottomLine = dvBottomLine;
    this.dvHeadLine = dvHeadLine;
    this.dvNewLine = dvNewLine;
    this.ivProcess = ivProcess;
    this.llNew = llNew;
    this.tvPcd = tvPcd;
    this.tvTime = tvTime;
  }

  /**
   * Declares LinearLayout rather than View, so callers can use the root as a LinearLayout without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the inflated root itself; attaching here would
    // return parent instead and break the LinearLayout cast in bind. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run from dv_body_line through tv_time; when several views are missing, only the
    // first in this order reaches the exception.
    missingId: {
      id = R.id.dv_body_line;
      // findChildViewById is generic, so the cast to DividerView happens at this assignment; a
      // view with this id but of another class throws ClassCastException here instead of yielding
      // null.
      DividerView dvBodyLine = ViewBindings.findChildViewById(rootView, id);
      if (dvBodyLine == null) {
        break missingId;
      }

      id = R.id.dv_bottom_line;
      DividerView dvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (dvBottomLine == null) {
        break missingId;
      }

      id = R.id.dv_head_line;
      DividerView dvHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (dvHeadLine == null) {
        break missingId;
      }

      id = R.id.dv_new_line;
      DividerView dvNewLine = ViewBindings.findChildViewById(rootView, id);
      if (dvNewLine == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.tv_pcd;
      TextView tvPcd = ViewBindings.findChildViewById(rootView, id);
      if (tvPcd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemLocationDetailBinding((LinearLayout) rootView, dvBodyLine, dvBottomLine,
          dvHeadLine, dvNewLine, ivProcess, llNew, tvPcd, tvTime);
    }
    // getResourceName turns the failed id into a package:id/name string; for example, a missing
    // iv_process with all four dividers present yields a message ending in id/iv_process.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
