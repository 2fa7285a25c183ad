/*
 * Holds direct references to the ten TextViews of a list-item layout rooted in a LinearLayout. The
 * inflate overloads create the tree and hand it to bind. bind resolves each child by ID in a fixed
 * order and builds the holder only if all ten are present; otherwise it throws with the name of
 * the first missing ID.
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

public final class ItemSelectSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookCarNow;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Reachable only through bind, so every stored reference has already been checked for null.
   */
  private ItemSelectSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookCarNow, @NonNull TextView tvCarInfo, @NonNull TextView tvCarNum,
      @NonNull TextView tvEnd, @NonNull TextView tvGoodsInfo, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPrice2, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBookCarNow = tvBookCarNow;
    this.tvCarInfo = tvCarInfo;
    this.tvCarNum = tvCarNum;
    this.tvEnd = tvEnd;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrice2 = tvPrice2;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned value is the layout root. A given parent
    // only supplies layout params until addView attaches the view, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSourceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path, leaving id set to the failing
    // resource ID.
    missingId: {
      id = R.id.tv_book_car_now;
      TextView tvBookCarNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCarNow == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must match the parameter list exactly, since every field after the root is
      // a TextView and a swapped pair would compile without complaint.
      return new ItemSelectSourceBinding((LinearLayout) rootView, tvBookCarNow, tvCarInfo, tvCarNum,
          tvEnd, tvGoodsInfo, tvOrderNumber, tvPrice2, tvStart, tvTime, tvType);
    }
    // Example: if tv_price2 is absent but tv_book_car_now through tv_order_number are found, the
    // lookups stop at tv_price2 and the message ends with a name of the form package:id/tv_price2.
    // tv_start, tv_time and tv_type are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
