/*
 * Lets the user create a personal or company invoice header, edit one, or delete one. The launch
 * intent carries a mode (0 add, 1 edit), the header id for edit mode, and how many headers the
 * caller already has. initViews reads these and then either loads the header detail from the
 * server into mModel (edit) or shows the type chooser (add). Saving checks the name field for the
 * header type, asks for confirmation, builds a new InvoiceTitleModel from the form and sends it as
 * an add or an edit. A successful save or delete sets RESULT_OK and finishes, so the caller can
 * reload its list.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.header;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddEditInvoiceHeaderBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.invoicetitle.InvoiceTitleModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.dialog.EnterpriseNameDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

/**
 * 添加、编辑发票抬头
 */
public class AddEditInvoiceHeaderActivity extends BaseViewBindingActivity<ActivityAddEditInvoiceHeaderBinding> {
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_COUNT = "extra_count";

    /**
     * Builds the add-mode intent (type 0) without starting it, so the caller launches it for a
     * result. count is the number of headers that already exist; initData uses it to decide
     * whether the default switch is offered.
     */
    public static Intent startForResult(Activity activity, int count) {
        Intent intent = new Intent(activity, AddEditInvoiceHeaderActivity.class);
        intent.putExtra(EXTRA_TYPE, 0);
        intent.putExtra(EXTRA_COUNT, count);
        return intent;
    }

    /**
     * Builds the edit-mode intent (type 1). id must not be null, or initViews shows a toast and
     * finishes at once; count later controls whether delete and the default switch are shown.
     */
    public static Intent startForResult(Activity activity, String id, int count) {
        Intent intent = new Intent(activity, AddEditInvoiceHeaderActivity.class);
        intent.putExtra(EXTRA_TYPE, 1);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_COUNT, count);
        return intent;
    }

    /**
     * 0 means add and 1 means edit; every mode branch compares against 1, so any other value acts
     * as add.
     */
    private int mType;
    private String mId;
    /**
     * Header count passed by the caller; 0 and 1 trigger the special default-header handling.
     */
    private int mCount;
    /**
     * Detail loaded in edit mode. It stays null in add mode and until the request succeeds, and
     * onDelete and the edit branch of onSave do nothing while it is null.
     */
    private InvoiceTitleModel mModel;

    @Override
    protected ActivityAddEditInvoiceHeaderBinding getViewBinding() {
        return ActivityAddEditInvoiceHeaderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // A missing extra falls back to 0, so the screen opens in add mode.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        setToolbarTitle(mType == 1 ? "编辑发票抬头" : "设置发票抬头", true);

        mId = getIntent().getStringExtra(EXTRA_ID);
        mCount = getIntent().getIntExtra(EXTRA_COUNT, 0);
        // Edit mode has nothing to load without an id, so the screen closes before any listener is
        // registered or request sent.
        if (mType == 1 && mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
        } else {
            setupListener();
            initData();
        }
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvEnterpriseName, this::onEnterpriseName);
        mBinding.llMore.setOnClickListener(this::onMore);
        SingleClickUtil.onSingleClick(mBinding.btnDelete, this::onDelete);
        SingleClickUtil.onSingleClick(mBinding.btnSave, this::onSave);

        // This fires on both check and uncheck of the personal button. It swaps the visible field
        // group and clears every input through reset, so text typed for one header type is never
        // saved under the other.
        mBinding.rbPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.llName.setVisibility(View.VISIBLE);
                mBinding.llEnterprise.setVisibility(View.GONE);
            } else {
                mBinding.llName.setVisibility(View.GONE);
                mBinding.llEnterprise.setVisibility(View.VISIBLE);
            }
            reset();
        });
    }

    private void initData() {
        if (mType == 1) {
            getDetail();
        } else {
            // Only add mode shows the editable type chooser; edit mode shows the read-only type
            // label instead, so a header's type can't change after creation.
            mBinding.llHeadingTypeEdit.setVisibility(View.VISIBLE);
            mBinding.llName.setVisibility(View.VISIBLE);
            // With no existing headers, the first one must be the default. The switch is hidden
            // but checked, so addInvoiceTitle sends isDefault true.
            if (mCount == 0) {
                mBinding.llDefaultHeading.setVisibility(View.GONE);
                mBinding.sbDefaultHeading.setChecked(true);
            } else {
                mBinding.llDefaultHeading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the header for mId while a progress indicator is shown; the request is tied to this
     * activity's lifecycle.
     */
    private void getDetail() {
        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<InvoiceTitleModel>() {
                    @Override
                    public void onNext(InvoiceTitleModel model) {
                        // mModel must be set before getDetailResult reads it; setting it also
                        // enables delete and edit-save.
                        mModel = model;
                        mBinding.llHeadingTypeView.setVisibility(View.VISIBLE);
                        getDetailResult();
                    }
                });
    }

    /**
     * Copies mModel into the form. If the header is already the default, or mCount is at most 1,
     * the switch is hidden and forced on and delete is hidden, so neither the default nor the only
     * header can be deleted or un-defaulted here. For example, with 3 headers and a non-default
     * one, the switch is shown unchecked and delete is visible. headerType 1 fills the company
     * fields; any other value fills the personal name.
     */
    private void getDetailResult() {
        //是否是默认抬头
        if (mModel.isDefault || mCount <= 1) {
            mBinding.llDefaultHeading.setVisibility(View.GONE);
            mBinding.sbDefaultHeading.setChecked(true);
            mBinding.btnDelete.setVisibility(View.GONE);
        } else {
            mBinding.llDefaultHeading.setVisibility(View.VISIBLE);
            mBinding.sbDefaultHeading.setChecked(mModel.isDefault);
            mBinding.btnDelete.setVisibility(View.VISIBLE);
        }
        mBinding.tvHeadingType.setText(mModel.headerTypeStr); //抬头类型
        if (mModel.headerType == 1) {
            mBinding.llEnterprise.setVisibility(View.VISIBLE);
            mBinding.tvEnterpriseName.setText(mModel.invoiceTitleName); //公司名称
            mBinding.etDutyParagraph.setText(mModel.taxNum); //税号
            mBinding.etCompanyAddress.setText(mModel.companyAddress); //注册地址
            mBinding.etCompanyPhone.setText(mModel.companyPhone); //注册电话
            mBinding.etBankOfDeposit.setText(mModel.bankAccount);//开户银行
            mBinding.etBankAccount.setText(mModel.bandCardNumber);//银行账号
        } else {
            mBinding.llName.setVisibility(View.VISIBLE);
            mBinding.etName.setText(mModel.invoiceTitleName);
        }
    }

    /**
     * Opens the name dialog prefilled with the current company name. The text is replaced only
     * when the dialog returns RESULT_OK with data, read from "extra_name".
     */
    private void onEnterpriseName(View view) {
        EnterpriseNameDialog dialog = EnterpriseNameDialog.newInstance(mBinding.tvEnterpriseName.getText().toString());
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mBinding.tvEnterpriseName.setText(data.getStringExtra("extra_name"));
            }
        });
        dialog.show(getSupportFragmentManager(), "EnterpriseNameDialog");
    }

    /**
     * Shows or hides the optional company fields, with the label text and the 180/0 degree arrow
     * rotation matching the state.
     */
    private void onMore(View view) {
        if (mBinding.llEnterpriseOther.getVisibility() == View.GONE) {
            mBinding.llEnterpriseOther.setVisibility(View.VISIBLE);
            mBinding.tvMore.setText("收起");
            mBinding.ivMore.setRotation(180);
        } else {
            mBinding.llEnterpriseOther.setVisibility(View.GONE);
            mBinding.tvMore.setText("填写更多信息（非必填）");
            mBinding.ivMore.setRotation(0);
        }
    }

    /**
     * The delete button is only shown after the detail loads, but this guard also covers add mode,
     * where mModel is null.
     */
    private void onDelete(View view) {
        if (mModel == null) {
            return;
        }
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定删除吗？");
        dialog.setOnTrueListener(this::deleteInvoiceTitle);
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    /**
     * Edit mode validates by the loaded headerType (2 personal, 1 company; other values skip the
     * check), and add mode validates by the radio button. The personal name is trimmed, so spaces
     * alone are rejected; the company name is not trimmed. Nothing is sent until the user confirms
     * the dialog.
     */
    private void onSave(View view) {
        if (mType == 1) {
            if (mModel == null) {
                return;
            }
            if (mModel.headerType == 2) {
                if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    ToastUtils.showWarnToast("请输入真实姓名");
                    return;
                }
            } else if (mModel.headerType == 1) {
                if (TextUtils.isEmpty(mBinding.tvEnterpriseName.getText())) {
                    ToastUtils.showWarnToast("请输入公司名称");
                    return;
                }
            }
        } else {
            if (mBinding.rbPersonal.isChecked()) {
                if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    ToastUtils.showWarnToast("请输入真实姓名");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mBinding.tvEnterpriseName.getText())) {
                    ToastUtils.showWarnToast("请输入公司名称");
                    return;
                }
            }
        }

        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定保存吗？");
        dialog.setOnTrueListener(() -> {
            if (mType == 1) {
                editInvoiceTitle();
            } else {
                addInvoiceTitle();
            }
        });
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    /**
     * Personal headers send type 2 with only the trimmed name. Company headers send type 1 with
     * the name and the optional fields; address, tax number and bank name are trimmed, while phone
     * and account number are sent as typed. isDefault comes from the switch, which initData forces
     * on when no header exists.
     */
    private void addInvoiceTitle() {
        InvoiceTitleModel model = new InvoiceTitleModel();
        if (mBinding.rbPersonal.isChecked()) {
            model.headerType = 2;
            model.headerTypeStr = "个人";
            model.invoiceTitleName = mBinding.etName.getText().toString().trim();
        } else {
            model.headerType = 1;
            model.headerTypeStr = "企业";
            model.invoiceTitleName = mBinding.tvEnterpriseName.getText().toString();
            model.taxNum = mBinding.etDutyParagraph.getText().toString().trim();
            model.companyAddress = mBinding.etCompanyAddress.getText().toString().trim();
            model.companyPhone = mBinding.etCompanyPhone.getText().toString();
            model.bankAccount = mBinding.etBankOfDeposit.getText().toString().trim();
            model.bandCardNumber = mBinding.etBankAccount.getText().toString();
        }
        model.isDefault = mBinding.sbDefaultHeading.isChecked();

        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .add(model)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("保存成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Copies id, type and type label from the loaded header, so onSave's null check on mModel must
     * run first. Any type other than 2 is sent with the company fields, taken from the form as in
     * addInvoiceTitle.
     */
    private void editInvoiceTitle() {
        InvoiceTitleModel model = new InvoiceTitleModel();
        model.id = mId;
        model.headerType = mModel.headerType;
        model.headerTypeStr = mModel.headerTypeStr;

        if (model.headerType == 2) {
            model.invoiceTitleName = mBinding.etName.getText().toString().trim();
        } else {
            model.invoiceTitleName = mBinding.tvEnterpriseName.getText().toString();
            model.taxNum = mBinding.etDutyParagraph.getText().toString().trim();
            model.companyAddress = mBinding.etCompanyAddress.getText().toString().trim();
            model.companyPhone = mBinding.etCompanyPhone.getText().toString();
            model.bankAccount = mBinding.etBankOfDeposit.getText().toString().trim();
            model.bandCardNumber = mBinding.etBankAccount.getText().toString();
        }
        model.isDefault = mBinding.sbDefaultHeading.isChecked();

        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .edit(model)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("保存成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Only reached through onDelete's confirmation, after mModel was checked to be non-null.
     */
    private void deleteInvoiceTitle() {
        TokenRetrofit.instance()
                .createInvoiceTitleService()
                .delete(mModel.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("删除成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * Clears the company name too; it is a TextView filled by the dialog rather than typed in.
     */
    private void reset() {
        mBinding.etName.setText(null);
        mBinding.tvEnterpriseName.setText(null);
        mBinding.etDutyParagraph.setText(null);
        mBinding.etCompanyAddress.setText(null);
        mBinding.etCompanyPhone.setText(null);
        mBinding.etBankOfDeposit.setText(null);
        mBinding.etBankAccount.setText(null);
    }
}
