/*
 * Gives typed access to the twenty-two required views of the activity_add_edit_invoice_header
 * layout. These include text inputs, a pair of radio buttons, a switch from the kyleduo
 * switchbutton library and several LinearLayout sections. Both inflate overloads end in bind,
 * which checks each child by id in a fixed order. bind either throws at the first missing one or
 * builds the single immutable instance through the private constructor. getRoot returns the outer
 * LinearLayout that bind casts the root to.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.dradatro.cargocome.owner.droid.R;

/**
 * An instance can exist only when every listed view was found, so callers can use any field at
 * once, without null checks.
 */
public final class ActivityAddEditInvoiceHeaderBinding implements ViewBinding {
  /**
   * The top of the tree that bind received. It is returned unchanged by getRoot and is not
   * searched again after bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankOfDeposit;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyPhone;

  @NonNull
  public final EditText etDutyParagraph;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDefaultHeading;

  @NonNull
  public final LinearLayout llEnterprise;

  @NonNull
  public final LinearLayout llEnterpriseOther;

  @NonNull
  public final LinearLayout llHeadingTypeEdit;

  @NonNull
  public final LinearLayout llHeadingTypeView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RadioButton rbEnterprise;

  @NonNull
  public final RadioButton rbPersonal;

  /**
   * Typed as the kyleduo SwitchButton rather than a platform widget, so the layout's
   * sb_default_heading view must be of that class.
   */
  @NonNull
  public final SwitchButton sbDefaultHeading;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvHeadingType;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, with one parameter per field in the same order bind finds them. Adding a view to this
   * binding means changing the field list, this signature, the lookup sequence and the final call
   * together.
   */
  private ActivityAddEditInvoiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText etBankAccount,
      @NonNull EditText etBankOfDeposit, @NonNull EditText etCompanyAddress,
      @NonNull EditText etCompanyPhone, @NonNull EditText etDutyParagraph, @NonNull EditText etName,
      @NonNull ImageView ivMore, @NonNull LinearLayout llDefaultHeading,
      @NonNull LinearLayout llEnterprise, @NonNull LinearLayout llEnterpriseOther,
      @NonNull LinearLayout llHeadingTypeEdit, @NonNull LinearLayout llHeadingTypeView,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llName, @NonNull RadioButton rbEnterprise,
      @NonNull RadioButton rbPersonal, @NonNull SwitchButton sbDefaultHeading,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvHeadingType,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etBankAccount = etBankAccount;
    this.etBankOfDeposit = etBankOfDeposit;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyPhone = etCompanyPhone;
    this.etDutyParagraph = etDutyParagraph;
    this.etName = etName;
    this.ivMore = ivMore;
    this.llDefaultHeading = llDefaultHeading;
    this.llEnterprise = llEnterprise;
    this.llEnterpriseOther = llEnterpriseOther;
    this.llHeadingTypeEdit = llHeadingTypeEdit;
    this.llHeadingTypeView = llHeadingTypeView;
    this.llMore = llMore;
    this.llName = llName;
    this.rbEnterprise = rbEnterprise;
    this.rbPersonal = rbPersonal;
    this.sbDefaultHeading = sbDefaultHeading;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvHeadingType = tvHeadingType;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, not the parent. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_edit_invoice_header, parent, false);
    // Attaching happens here by hand, after inflation and before the lookups in bind. A missing
    // child therefore throws only after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditInvoiceHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Execution leaves this block by the return once all twenty-two views are found, or by a break
    // with id set to the first view that is absent.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_of_deposit;
      EditText etBankOfDeposit = ViewBindings.findChildViewById(rootView, id);
      if (etBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_phone;
      EditText etCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPhone == null) {
        break missingId;
      }

      id = R.id.et_duty_paragraph;
      EditText etDutyParagraph = ViewBindings.findChildViewById(rootView, id);
      if (etDutyParagraph == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_more;
      // Each lookup's type comes from the variable it is assigned to. If iv_more were some other
      // view class, this line would fail with ClassCastException instead of reaching the
      // missing-view error.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_default_heading;
      LinearLayout llDefaultHeading = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultHeading == null) {
        break missingId;
      }

      id = R.id.ll_enterprise;
      LinearLayout llEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_other;
      LinearLayout llEnterpriseOther = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseOther == null) {
        break missingId;
      }

      id = R.id.ll_heading_type_edit;
      LinearLayout llHeadingTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingTypeEdit == null) {
        break missingId;
      }

      id = R.id.ll_heading_type_view;
      LinearLayout llHeadingTypeView = ViewBindings.findChildViewById(rootView, id);
      if (llHeadingTypeView == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rb_enterprise;
      RadioButton rbEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rbEnterprise == null) {
        break missingId;
      }

      id = R.id.rb_personal;
      RadioButton rbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.sb_default_heading;
      // The same typed assignment applies here: a view with id sb_default_heading that is not a
      // SwitchButton throws ClassCastException rather than a missing-view error.
      SwitchButton sbDefaultHeading = ViewBindings.findChildViewById(rootView, id);
      if (sbDefaultHeading == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_heading_type;
      TextView tvHeadingType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Passes the views in constructor order, with the root cast to LinearLayout. A root of any
      // other type throws ClassCastException at this point.
      return new ActivityAddEditInvoiceHeaderBinding((LinearLayout) rootView, btnDelete, btnSave,
          etBankAccount, etBankOfDeposit, etCompanyAddress, etCompanyPhone, etDutyParagraph, etName,
          ivMore, llDefaultHeading, llEnterprise, llEnterpriseOther, llHeadingTypeEdit,
          llHeadingTypeView, llMore, llName, rbEnterprise, rbPersonal, sbDefaultHeading,
          tvEnterpriseName, tvHeadingType, tvMore);
    }
    // Say btn_delete and btn_save exist but et_bank_account does not. Then id holds
    // R.id.et_bank_account, and its resource name, ending in id/et_bank_account, becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
