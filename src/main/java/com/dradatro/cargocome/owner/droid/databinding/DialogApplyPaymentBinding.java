/*
 * Binds the apply-payment dialog layout to typed fields. Inflate builds the view tree, then bind
 * looks up twelve required children under a LinearLayout root: two buttons, a close icon and nine
 * text views. The private constructor stores them. Code using the binding sets texts and listeners
 * through the public final fields instead of searching the tree. Binding either yields all fields
 * non-null or throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class DialogApplyPaymentBinding implements ViewBinding {
  /**
   * The inflated root. The constructor receives the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCompensationAmount;

  @NonNull
  public final TextView tvDispatcherTime;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvTime;

  private DialogApplyPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull ImageView ivClose,
      @NonNull TextView tvCompensationAmount, @NonNull TextView tvDispatcherTime,
      @NonNull TextView tvEndPlace, @NonNull TextView tvFreight, @NonNull TextView tvInfo,
      @NonNull TextView tvOrderCode, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvStartPlace, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.tvCompensationAmount = tvCompensationAmount;
    this.tvDispatcherTime = tvDispatcherTime;
    this.tvEndPlace = tvEndPlace;
    this.tvFreight = tvFreight;
    this.tvInfo = tvInfo;
    this.tvOrderCode = tvOrderCode;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStartPlace = tvStartPlace;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params. The caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. Attachment happens only in the
    // branch below, and it needs a non-null parent there.
    View root = inflater.inflate(R.layout.dialog_apply_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Twelve lookups run in the order below, and each stores its id before searching, so on a
    // break id names the first child not found. For example, if btn_apply, btn_cancel and iv_close
    // exist but tv_compensation_amount does not, the error reports tv_compensation_amount and
    // later ids are never checked.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_compensation_amount;
      TextView tvCompensationAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationAmount == null) {
        break missingId;
      }

      id = R.id.tv_dispatcher_time;
      TextView tvDispatcherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatcherTime == null) {
        break missingId;
      }

      id = R.id.tv_end_place;
      TextView tvEndPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPlace == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_start_place;
      TextView tvStartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlace == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reachable after all twelve views were found, so every constructor argument is
      // non-null. The root cast fails with ClassCastException if the layout root is not a
      // LinearLayout.
      return new DialogApplyPaymentBinding((LinearLayout) rootView, btnApply, btnCancel, ivClose,
          tvCompensationAmount, tvDispatcherTime, tvEndPlace, tvFreight, tvInfo, tvOrderCode,
          tvServiceCharge, tvStartPlace, tvTime);
    }
    // Looks up the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which matches the non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
