/*
 * Gives typed, non-null access to the thirteen views of the activity_invoice_detail layout, whose
 * root must be a LinearLayout. The inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks the children by id
 * one after another and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first absent id. Every bound child is either a TextView or a RecyclerView.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentDetails;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankOfDeposit;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyPhone;

  @NonNull
  public final TextView tvDutyParagraph;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHeadingType;

  @NonNull
  public final TextView tvInvoiceHeader;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvInvoicingAmount;

  @NonNull
  public final TextView tvNumberOfPayments;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so an instance can only be obtained through bind, which passes views already checked
   * for presence; the parameter order matches the field order.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPaymentDetails, @NonNull TextView tvBankAccount,
      @NonNull TextView tvBankOfDeposit, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyPhone, @NonNull TextView tvDutyParagraph,
      @NonNull TextView tvEmail, @NonNull TextView tvHeadingType, @NonNull TextView tvInvoiceHeader,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvInvoicingAmount,
      @NonNull TextView tvNumberOfPayments, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.rvPaymentDetails = rvPaymentDetails;
    this.tvBankAccount = tvBankAccount;
    this.tvBankOfDeposit = tvBankOfDeposit;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvDutyParagraph = tvDutyParagraph;
    this.tvEmail = tvEmail;
    this.tvHeadingType = tvHeadingType;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoicingAmount = tvInvoicingAmount;
    this.tvNumberOfPayments = tvNumberOfPayments;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, typed as LinearLayout instead of the plain View that the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root receives no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's layout params, and
    // attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a layout missing a required id leaves the root attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so breaking out of this block on the first null leaves
    // it pointing at the missing view; the checks run in a fixed order and stop at that first
    // miss.
    missingId: {
      id = R.id.rv_payment_details;
      // The result type comes from the variable, so a view found under this id but of another
      // class fails with a ClassCastException here rather than returning null.
      RecyclerView rvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_of_deposit;
      TextView tvBankOfDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_phone;
      TextView tvCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhone == null) {
        break missingId;
      }

      id = R.id.tv_duty_paragraph;
      TextView tvDutyParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyParagraph == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_heading_type;
      TextView tvHeadingType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingType == null) {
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

      id = R.id.tv_invoicing_amount;
      TextView tvInvoicingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicingAmount == null) {
        break missingId;
      }

      id = R.id.tv_number_of_payments;
      TextView tvNumberOfPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPayments == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found their views; the root passed to bind must be
      // a LinearLayout or this cast throws a ClassCastException.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, rvPaymentDetails,
          tvBankAccount, tvBankOfDeposit, tvCompanyAddress, tvCompanyPhone, tvDutyParagraph,
          tvEmail, tvHeadingType, tvInvoiceHeader, tvInvoiceType, tvInvoicingAmount,
          tvNumberOfPayments, tvPhone);
    }
    // For example, if tv_email is absent, the six earlier lookups succeed, id is left at
    // R.id.tv_email, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as an unchecked NullPointerException, which passes through inflate
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
