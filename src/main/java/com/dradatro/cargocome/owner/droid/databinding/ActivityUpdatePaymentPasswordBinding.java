/*
 * Binds the activity_update_payment_password layout: a LinearLayout root with a confirm button,
 * three password EditTexts and a TextView. The root itself is exposed twice, through getRoot and
 * through the public main field. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing id. Otherwise it passes everything to the private
 * constructor, whose final fields are not reassigned.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

/**
 * A view binding class for the layout `res/layout/activity_update_payment_password.xml`.
 */
@SuppressWarnings("all")
public final class ActivityUpdatePaymentPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordAgain;

  @NonNull
  public final EditText etOldPassword;

  /**
   * Same object as rootView; it is not a child lookup but the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvForget;

  private ActivityUpdatePaymentPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordAgain, @NonNull EditText etOldPassword,
      @NonNull LinearLayout main, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordAgain = etNewPasswordAgain;
    this.etOldPassword = etOldPassword;
    this.main = main;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_payment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePaymentPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password_again;
      EditText etNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than searched for, so it needs no null check and leaves
      // id untouched.
      LinearLayout main = (LinearLayout) rootView;

      // Because id is set here before the search, a missing tv_forget is reported as tv_forget
      // rather than as et_old_password.
      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same reference, so rootView and
      // main stay identical.
      return new ActivityUpdatePaymentPasswordBinding((LinearLayout) rootView, btnConfirm,
          etNewPassword, etNewPasswordAgain, etOldPassword, main, tvForget);
    }
    // If et_new_password and tv_forget were both missing, the break at et_new_password wins and
    // only that name reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
