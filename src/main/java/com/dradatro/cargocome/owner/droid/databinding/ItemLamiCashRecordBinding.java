/*
 * Turns an item_lami_cash_record layout into a binding that holds its LinearLayout root, one View
 * and six TextViews. Either inflate overload inflates without attaching, adds the root to the
 * parent if asked, then hands it to bind. bind looks each view up by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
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

/**
 * Holds the views of item_lami_cash_record. Every field is non-null because bind only builds an
 * instance once all seven views are found.
 */
public final class ItemLamiCashRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLamiChange;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLamiCashRecordBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvAliAccount, @NonNull TextView tvAmount, @NonNull TextView tvLamiChange,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvAliAccount = tvAliAccount;
    this.tvAmount = tvAmount;
    this.tvLamiChange = tvLamiChange;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLamiCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLamiCashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the addView below is the only way the root gets
    // attached. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_lami_cash_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLamiCashRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      // Lookups run in field order, from line to tv_title. If, say, tv_amount is absent, id holds
      // R.id.tv_amount at the break and the four later ids are never checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_ali_account;
      TextView tvAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAliAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_lami_change;
      TextView tvLamiChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLamiChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new ItemLamiCashRecordBinding((LinearLayout) rootView, line, tvAliAccount, tvAmount,
          tvLamiChange, tvName, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
