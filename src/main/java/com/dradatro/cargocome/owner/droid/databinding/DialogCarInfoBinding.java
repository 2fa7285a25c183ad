/*
 * Binds the car-info dialog layout under a RelativeLayout root. Inflate builds the tree, then bind
 * looks up nine required children: two buttons, two RecyclerViews, a nested LinearLayout, a nested
 * RelativeLayout, a close icon, a text view and a plain View. The private constructor stores them.
 * Containers such as ll_btn and ll_title are bound as well as the views inside them. Binding
 * returns a complete instance or throws, naming the first missing id.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogCarInfoBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the other dialog bindings,
   * and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rvCarLength;

  @NonNull
  public final RecyclerView rvCarType;

  @NonNull
  public final TextView tvTip;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  private DialogCarInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llTitle, @NonNull RecyclerView rvCarLength,
      @NonNull RecyclerView rvCarType, @NonNull TextView tvTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.llBtn = llBtn;
    this.llTitle = llTitle;
    this.rvCarLength = rvCarLength;
    this.rvCarType = rvCarType;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root rather than parent, which is
    // what bind expects. The branch below attaches it instead.
    View root = inflater.inflate(R.layout.dialog_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Nine lookups run in field order, and each sets id first. If the two buttons, iv_close and
    // ll_btn resolve but ll_title does not, id is R.id.ll_title when the block breaks.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      // The generic lookup is cast to the declared type on assignment, so if the view under ll_btn
      // is not a LinearLayout, the assignment throws ClassCastException.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_car_length;
      RecyclerView rvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (rvCarLength == null) {
        break missingId;
      }

      id = R.id.rv_car_type;
      RecyclerView rvCarType = ViewBindings.findChildViewById(rootView, id);
      if (rvCarType == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every argument is non-null here. The root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new DialogCarInfoBinding((RelativeLayout) rootView, btnCancel, btnOk, ivClose, llBtn,
          llTitle, rvCarLength, rvCarType, tvTip, vLine);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
