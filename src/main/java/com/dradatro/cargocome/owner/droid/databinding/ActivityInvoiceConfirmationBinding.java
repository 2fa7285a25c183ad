/*
 * Gives typed, non-null access to the views of the activity_invoice_confirmation layout, whose
 * root must be a LinearLayout. A caller gets an instance in one of two ways: an inflate overload
 * inflates the layout and hands its root to bind, or the caller passes an already inflated root to
 * bind directly. bind looks up every required child by id and wraps the included toolbar in its
 * own binding. It then either builds the object through the private constructor or throws, naming
 * the first id it could not find. All fields are final, so the same view references stay valid for
 * the life of the object.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatro.cargocome.owner.droid.R;

public final class ActivityInvoiceConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the nested binding for the included toolbar layout, not the included View itself; bind
   * creates it from the view found under include_toolbar.
   */
  @NonNull
  public final LayoutAppToolBarBinding includeToolbar;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RadioButton rbSpecialTicket;

  @NonNull
  public final RadioButton rbUniversalTicket;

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
  public final TextView tvHeadingType;

  @NonNull
  public final TextView tvInvoiceHeader;

  @NonNull
  public final TextView tvInvoicingAmount;

  @NonNull
  public final TextView tvNumberOfPayments;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters keep the order of the fields.
   */
  private ActivityInvoiceConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull LayoutAppToolBarBinding includeToolbar,
      @NonNull LinearLayout llOperation, @NonNull RadioButton rbSpecialTicket,
      @NonNull RadioButton rbUniversalTicket, @NonNull RecyclerView rvPaymentDetails,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankOfDeposit,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyPhone,
      @NonNull TextView tvDutyParagraph, @NonNull TextView tvHeadingType,
      @NonNull TextView tvInvoiceHeader, @NonNull TextView tvInvoicingAmount,
      @NonNull TextView tvNumberOfPayments) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.includeToolbar = includeToolbar;
    this.llOperation = llOperation;
    this.rbSpecialTicket = rbSpecialTicket;
    this.rbUniversalTicket = rbUniversalTicket;
    this.rvPaymentDetails = rvPaymentDetails;
    this.tvBankAccount = tvBankAccount;
    this.tvBankOfDeposit = tvBankOfDeposit;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyPhone = tvCompanyPhone;
    this.tvDutyParagraph = tvDutyParagraph;
    this.tvHeadingType = tvHeadingType;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvInvoicingAmount = tvInvoicingAmount;
    this.tvNumberOfPayments = tvNumberOfPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than the View declared by
    // the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so LayoutInflater can build layout
    // params that match the parent's type while the view stays detached; when attachToParent is
    // true, parent must be non-null or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_invoice_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required id leaves the root already
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and leaves this block on a null result, so after a
    // break id holds the first required view that was not found; the lookups run in the fixed
    // order below and stop at the first miss.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById takes its return type from the variable, so a view with this id but of
      // another class fails with a ClassCastException at the assignment rather than returning
      // null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because only the toolbar binding needs its children; that
      // binding is built only after this null check passes.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Anything thrown inside LayoutAppToolBarBinding.bind propagates from here before the
      // remaining ids are checked.
      LayoutAppToolBarBinding binding_includeToolbar = LayoutAppToolBarBinding.bind(includeToolbar);

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rb_special_ticket;
      RadioButton rbSpecialTicket = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecialTicket == null) {
        break missingId;
      }

      id = R.id.rb_universal_ticket;
      RadioButton rbUniversalTicket = ViewBindings.findChildViewById(rootView, id);
      if (rbUniversalTicket == null) {
        break missingId;
      }

      id = R.id.rv_payment_details;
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

      // Reached only when all eighteen lookups succeeded; the cast requires the root passed to
      // bind to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityInvoiceConfirmationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etEmail, etPhone, binding_includeToolbar, llOperation, rbSpecialTicket, rbUniversalTicket,
          rvPaymentDetails, tvBankAccount, tvBankOfDeposit, tvCompanyAddress, tvCompanyPhone,
          tvDutyParagraph, tvHeadingType, tvInvoiceHeader, tvInvoicingAmount, tvNumberOfPayments);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view rather than a number; for example, if et_phone is absent, the first three lookups
    // succeed, id is left at R.id.et_phone, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind or
    // inflate have no checked exception to declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
