/*
 * Binds the withdrawal-balance layout. One of the inflate overloads builds the view tree, then
 * bind looks up seven required child views by id and passes them, with the LinearLayout root, to
 * the private constructor. A caller gets either a fully populated binding or an exception, and no
 * instance is ever created with a missing view. The button, three text fields and three text views
 * are public final fields, so a screen reads input and writes labels through this object without
 * calling findViewById.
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

public final class ActivityWithdrawalBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same View that was passed to bind, cast to
   * LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumNum;

  private ActivityWithdrawalBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etAliAccount, @NonNull EditText etAmount, @NonNull EditText etReceiverName,
      @NonNull TextView tvBalance, @NonNull TextView tvPremium, @NonNull TextView tvPremiumNum) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAliAccount = etAliAccount;
    this.etAmount = etAmount;
    this.etReceiverName = etReceiverName;
    this.tvBalance = tvBalance;
    this.tvPremium = tvPremium;
    this.tvPremiumNum = tvPremiumNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_withdrawal_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order. If btn_ok and et_ali_account are found but et_amount is not, id
    // still holds R.id.et_amount when the block is left, and the exception names that resource.
    missingId: {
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

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityWithdrawalBalanceBinding((LinearLayout) rootView, btnOk, etAliAccount,
          etAmount, etReceiverName, tvBalance, tvPremium, tvPremiumNum);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
