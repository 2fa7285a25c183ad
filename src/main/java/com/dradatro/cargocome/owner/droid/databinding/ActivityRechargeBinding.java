/*
 * Binds the recharge layout: a button, an amount input, four TextViews and the root LinearLayout,
 * which is also exposed as main. bind walks the ids in declaration order, stops at the first
 * missing one and throws with its resource name. Otherwise every field is non-null for the life of
 * the object.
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

@SuppressWarnings("all")
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumNum;

  @NonNull
  public final TextView tvWay;

  /**
   * Only bind calls this, with rootView and main set to the same LinearLayout.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etAmount, @NonNull LinearLayout main, @NonNull TextView tvBalance,
      @NonNull TextView tvPremium, @NonNull TextView tvPremiumNum, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAmount = etAmount;
    this.main = main;
    this.tvBalance = tvBalance;
    this.tvPremium = tvPremium;
    this.tvPremiumNum = tvPremiumNum;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // attachToParent needs a non-null parent. When it is true, the root is added after the
    // parent's existing children, as addView(View) does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself. A root that is not a
      // LinearLayout throws ClassCastException here, before tv_balance is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_num;
      TextView tvPremiumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumNum == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all six child ids resolved. A miss
      // on tv_way still reports tv_way, because id was set just before the lookup.
      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, btnOk, etAmount, main, tvBalance,
          tvPremium, tvPremiumNum, tvWay);
    }
    // Runs only after a break, so id is the id of the view that was missing, never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
