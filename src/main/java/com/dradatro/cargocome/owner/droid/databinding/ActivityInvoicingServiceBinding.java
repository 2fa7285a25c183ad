/*
 * Gives typed, non-null access to three RelativeLayout rows of the activity_invoicing_service
 * layout, whose root must be a LinearLayout. The inflate overloads create that layout and pass its
 * root to bind. bind finds rl_invoice_header, rl_invoicing_history and rl_service_fee_record by
 * id, in that order, and throws with the name of the first one it cannot find.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityInvoicingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlInvoiceHeader;

  @NonNull
  public final RelativeLayout rlInvoicingHistory;

  @NonNull
  public final RelativeLayout rlServiceFeeRecord;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityInvoicingServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlInvoiceHeader, @NonNull RelativeLayout rlInvoicingHistory,
      @NonNull RelativeLayout rlServiceFeeRecord) {
    this.rootView = rootView;
    this.rlInvoiceHeader = rlInvoiceHeader;
    this.rlInvoicingHistory = rlInvoicingHistory;
    this.rlServiceFeeRecord = rlServiceFeeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the parent is used for layout params, and attaching is done
    // below with addView, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_invoicing_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicingServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing row.
    missingId: {
      id = R.id.rl_invoice_header;
      RelativeLayout rlInvoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.rl_invoicing_history;
      RelativeLayout rlInvoicingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoicingHistory == null) {
        break missingId;
      }

      id = R.id.rl_service_fee_record;
      RelativeLayout rlServiceFeeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceFeeRecord == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws a ClassCastException.
      return new ActivityInvoicingServiceBinding((LinearLayout) rootView, rlInvoiceHeader,
          rlInvoicingHistory, rlServiceFeeRecord);
    }
    // Turns the numeric id into its resource name so the message identifies the missing row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
