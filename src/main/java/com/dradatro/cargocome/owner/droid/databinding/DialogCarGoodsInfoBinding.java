/*
 * Binds the car-and-goods info dialog layout. Inflate builds the tree, bind finds a close icon, a
 * RecyclerView and four text views under a LinearLayout root, and the private constructor stores
 * them for callers to fill. No adapter or layout manager is set anywhere in this class. Binding
 * fails as a whole if any child is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogCarGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view reference is held here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvExpectedSituation;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvNeedCarCount;

  @NonNull
  public final TextView tvRemark;

  private DialogCarGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvExpectedSituation, @NonNull TextView tvCarInfo,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvNeedCarCount, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvExpectedSituation = rvExpectedSituation;
    this.tvCarInfo = tvCarInfo;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvNeedCarCount = tvNeedCarCount;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then adding by hand below, means the returned view is
    // the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_car_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarGoodsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Six lookups run in field order. If iv_close and rv_expected_situation are found but
    // tv_car_info is missing, the break leaves id at R.id.tv_car_info and the remaining three are
    // skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_expected_situation;
      RecyclerView rvExpectedSituation = ViewBindings.findChildViewById(rootView, id);
      if (rvExpectedSituation == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_need_car_count;
      TextView tvNeedCarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCarCount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all six views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogCarGoodsInfoBinding((LinearLayout) rootView, ivClose, rvExpectedSituation,
          tvCarInfo, tvGoodsInfo, tvNeedCarCount, tvRemark);
    }
    // The exception text carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
