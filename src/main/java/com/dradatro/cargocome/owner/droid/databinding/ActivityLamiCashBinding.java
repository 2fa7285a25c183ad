/*
 * Binds the activity_lami_cash layout to typed fields. inflate expands the layout without
 * attaching it, adds it to the parent only when asked, then passes the root to bind. bind finds
 * the six child views by id in a fixed order and either builds the binding or throws, naming the
 * first view it could not find. getRoot gives back the LinearLayout root that bind received.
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
 * Holds the views of activity_lami_cash. The private constructor means only bind creates instances,
 * so all fields are non-null.
 */
public final class ActivityLamiCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etLami;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrentLami;

  private ActivityLamiCashBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etAliAccount, @NonNull EditText etLami, @NonNull EditText etReceiverName,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrentLami) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAliAccount = etAliAccount;
    this.etLami = etLami;
    this.etReceiverName = etReceiverName;
    this.tvAmount = tvAmount;
    this.tvCurrentLami = tvCurrentLami;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, typed as LinearLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static ActivityLamiCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamiCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_lami_cash, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLamiCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so with both btn_ok and tv_amount missing, the message names
      // btn_ok only.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_ali_account;
      EditText etAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.et_lami;
      EditText etLami = ViewBindings.findChildViewById(rootView, id);
      if (etLami == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_current_lami;
      TextView tvCurrentLami = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLami == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLamiCashBinding((LinearLayout) rootView, btnOk, etAliAccount, etLami,
          etReceiverName, tvAmount, tvCurrentLami);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
