/*
 * Wraps the inflated dialog_goods_name layout. inflate turns the resource into a view tree, bind
 * fetches six required children by id in a fixed order, and the private constructor stores them in
 * final fields. Both inflate overloads end in bind, so every binding holds all six views. The
 * first missing view aborts construction with a NullPointerException naming that resource.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * Holds the views of dialog_goods_name. Every field is non-null because bind only builds an
 * instance once all six views are found.
 */
public final class DialogGoodsNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGoods;

  @NonNull
  public final ImageView ivClose;

  /**
   * A second ImageView beside ivClose. The two are told apart only by id, so a layout that swaps
   * their ids still binds without error.
   */
  @NonNull
  public final ImageView ivEmpty;

  /**
   * Typed LinearLayout, so the ll_history view must be a LinearLayout, or bind throws
   * ClassCastException when it assigns it.
   */
  @NonNull
  public final LinearLayout llHistory;

  /**
   * rvGoods and rvHistory share one type. A swap of their ids in the layout passes bind unnoticed,
   * because only presence and type are checked.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvHistory;

  private DialogGoodsNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etGoods,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmpty, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.etGoods = etGoods;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.llHistory = llHistory;
    this.rvGoods = rvGoods;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached, and no parent LayoutParams are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Attaching is handled separately
    // below, which keeps bind working on the root itself.
    View root = inflater.inflate(R.layout.dialog_goods_name, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_goods;
      // The generic result is cast to EditText on assignment. A view with this id of another type
      // throws ClassCastException rather than reaching the missing-view message.
      EditText etGoods = ViewBindings.findChildViewById(rootView, id);
      if (etGoods == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Reached only after all six views are found. The LinearLayout cast fails with
      // ClassCastException for a root of another type.
      return new DialogGoodsNameBinding((LinearLayout) rootView, etGoods, ivClose, ivEmpty,
          llHistory, rvGoods, rvHistory);
    }
    // For example, if only rv_history is absent, the five earlier lookups succeed, and the message
    // ends with id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
