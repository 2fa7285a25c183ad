/*
 * Binds the item_integral_record row: its LinearLayout root, a plain View under R.id.line and four
 * text views. bind looks the five children up in declaration order and builds the instance only
 * when all exist; either inflate overload creates the row first and then delegates to bind.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ItemIntegralRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View rather than a subclass, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvIntegralChange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalIntegral;

  private ItemIntegralRecordBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvIntegralChange, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalIntegral) {
    this.rootView = rootView;
    this.line = line;
    this.tvIntegralChange = tvIntegralChange;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the top-level element would not be found here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_integral_change;
      // The lookup is generic; a view with this id but of another class makes this assignment
      // throw ClassCastException instead of taking the missing-id path.
      TextView tvIntegralChange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralChange == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      return new ItemIntegralRecordBinding((LinearLayout) rootView, line, tvIntegralChange, tvTime,
          tvTitle, tvTotalIntegral);
    }
    // Reached only through a break, with id naming the first child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
