/*
 * Binds the enterprise-auth dialog layout. Inflate builds the tree under a LinearLayout root, bind
 * finds the close icon and two text views by id in a fixed order, and the private constructor
 * stores them. If any one is missing, binding ends with an exception that names it.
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

public final class DialogAuthEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvNeverRemind;

  private DialogAuthEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvGoAuth, @NonNull TextView tvNeverRemind) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGoAuth = tvGoAuth;
    this.tvNeverRemind = tvNeverRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The attach flag is handled below, where a null parent
    // with true throws.
    View root = inflater.inflate(R.layout.dialog_auth_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthEnterpriseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is iv_close, tv_go_auth, tv_never_remind. If only tv_never_remind is absent, id is
    // R.id.tv_never_remind at the break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_never_remind;
      TextView tvNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverRemind == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new DialogAuthEnterpriseBinding((LinearLayout) rootView, ivClose, tvGoAuth,
          tvNeverRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
