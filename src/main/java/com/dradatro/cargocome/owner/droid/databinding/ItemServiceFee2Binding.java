/*
 * Exposes the five TextViews of a LinearLayout-rooted item layout as final fields. Inflation
 * delegates to bind, which resolves the IDs in order and throws on the first one it cannot find,
 * so a returned binding always has every field set.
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

public final class ItemServiceFee2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvInvoiceHeader;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind constructs instances, and only after each lookup has succeeded.
   */
  private ItemServiceFee2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvApplyType,
      @NonNull TextView tvInvoiceHeader, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvApplyType = tvApplyType;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvInvoiceType = tvInvoiceType;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFee2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; placing the root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFee2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root is returned. parent supplies layout params
    // only and must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_service_fee_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFee2Binding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here to the error path with id naming that view. For
    // example, if only tv_time is missing, the first four lookups succeed and the message names
    // tv_time.
    missingId: {
      id = R.id.tv_apply_type;
      TextView tvApplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_header;
      TextView tvInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all lookups
      // pass.
      return new ItemServiceFee2Binding((LinearLayout) rootView, tvApplyType, tvInvoiceHeader,
          tvInvoiceType, tvPrice, tvTime);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the exception
    // text names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
