/*
 * Binds the activity_forget_password layout to final fields: a Button, two TextViews and three
 * EditTexts, plus the root itself, exposed a second time as main. Callers go through inflate or
 * bind. bind resolves the children by id in order and throws NullPointerException naming the first
 * one missing, so a returned binding never holds null.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as TextView, so the view at btn_get_identify_code may be a plain TextView or any
   * subclass such as Button. Only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnGetIdentifyCode;

  @NonNull
  public final EditText etIdentifyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  /**
   * Refers to the same view object as rootView and getRoot(), so a change made through either is
   * visible through both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvSendTip;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView btnGetIdentifyCode, @NonNull EditText etIdentifyCode,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain, @NonNull LinearLayout main,
      @NonNull TextView tvSendTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetIdentifyCode = btnGetIdentifyCode;
    this.etIdentifyCode = etIdentifyCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.main = main;
    this.tvSendTip = tvSendTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only through the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_get_identify_code;
      TextView btnGetIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIdentifyCode == null) {
        break missingId;
      }

      id = R.id.et_identify_code;
      EditText etIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifyCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      // main is taken from rootView itself instead of searched for, so it can never be the missing
      // view. A root of another class throws ClassCastException here, before tv_send_tip is even
      // looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_send_tip;
      TextView tvSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTip == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast for main already succeeded
      // above.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnConfirm,
          btnGetIdentifyCode, etIdentifyCode, etPassword, etPasswordAgain, main, tvSendTip);
    }
    // id holds whichever of the six looked-up ids failed; main never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
