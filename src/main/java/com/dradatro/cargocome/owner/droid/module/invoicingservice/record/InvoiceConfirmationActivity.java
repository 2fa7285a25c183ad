/*
 * Confirms an invoice application that arrives as a serializable ApplyInvoiceBody, lets the user
 * choose an invoice title and contact details, and submits it. On start, four requests run in a
 * chain: the first invoice title, that title's detail, the first service-fee entry, and that
 * entry's invoice detail, whose email and phone prefill the inputs. Progress is shown before the
 * chain and hidden when a step fails or the last request ends. mBody is shared state: the radio
 * button writes invoiceType, setInvoiceTitle writes the title fields, and onConfirm writes email
 * and tel and posts the same object. On success the screen returns RESULT_OK and closes.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.record;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.PatternsCompat;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInvoiceConfirmationBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.ApplyInvoiceBody;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceDetailModel;
import com.dradatro.cargocome.owner.droid.model.invoicetitle.InvoiceTitleModel;
import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.adapter.ServiceFeeAdapter;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.InvoiceHeaderActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

/**
 * 开票确认
 */
public class InvoiceConfirmationActivity extends BaseViewBindingResultActivity<ActivityInvoiceConfirmationBinding> {

    /**
     * Carries the body into this screen, and is also the key used to read the chosen
     * InvoiceTitleModel back from the InvoiceHeaderActivity result.
     */
    private static final String EXTRA_MODEL = "extra_model";

    private ServiceFeeAdapter mAdapter;

    /**
     * The instance read from the intent; listeners fill it in place, and onConfirm submits it as
     * it is.
     */
    private ApplyInvoiceBody mBody;

    /**
     * Only builds the Intent, and the caller launches it for a result. The body must be
     * Serializable because it is read back with getSerializableExtra.
     */
    public static Intent startForResult(Activity context, ApplyInvoiceBody body) {
        Intent intent = new Intent(context, InvoiceConfirmationActivity.class);
        intent.putExtra(EXTRA_MODEL, body);
        return intent;
    }

    @Override
    protected ActivityInvoiceConfirmationBinding getViewBinding() {
        return ActivityInvoiceConfirmationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // The right-hand toolbar text opens the title picker. A returned title is applied only
        // when the result is RESULT_OK, carries data and holds a non-null model.
        setToolbarTitle("开票确认", true, "添加抬头", R.color.colorPrimary, view -> {
            startForActivityResult(InvoiceHeaderActivity.startForResult(this), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    InvoiceTitleModel invoiceTitle = (InvoiceTitleModel) result.getData().getSerializableExtra(EXTRA_MODEL);
                    if (invoiceTitle != null) setInvoiceTitle(invoiceTitle);
                }
            });
        });

        mBody = (ApplyInvoiceBody) getIntent().getSerializableExtra(EXTRA_MODEL);
        // Without a body or its local fee list there is nothing to show or submit. The early
        // return stops the listener, list and data setup from running on null state.
        if (mBody == null || mBody.localServiceFeeList == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        setupListener();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        fadeWhenTouch(mBinding.includeToolbar.rightTextView);
        mBinding.btnCancel.setOnClickListener(v -> onBackPressed());
        mBinding.btnConfirm.setOnClickListener(this::onConfirm);
        // Checked maps to invoiceType 1 and unchecked to 2, and onConfirm's company-field checks
        // apply only to 2. The listener fires only on change, so until the user toggles it,
        // invoiceType keeps the value from the intent.
        mBinding.rbUniversalTicket.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mBody == null) return;
            mBody.invoiceType = isChecked ? 1 : 2;
        });
    }

    private void setupRecyclerView() {
        mAdapter = new ServiceFeeAdapter(3);
        mAdapter.setAnimationEnable(true);
        mBinding.rvPaymentDetails.setAdapter(mAdapter);
    }

    private void initData() {
        getInvoiceTitleList();
        // The amount and count come from the intent body, not from the network. The count is the
        // size of serviceFeeIdList, while the rows shown come from localServiceFeeList.
        mBinding.tvInvoicingAmount.setText(mBody.invoiceAmount + "元");
        mBinding.tvNumberOfPayments.setText(String.valueOf(mBody.serviceFeeIdList.size()));
        mAdapter.setList(mBody.localServiceFeeList);
    }

    private void getInvoiceTitleList() {
        showProgress();
        // Asks for one entry at offset 0 and uses only the first one as the default title; the
        // rest of the chain starts from its onNext.
        TokenRetrofit.instance().createInvoiceTitleService().getList(true, 0, 1).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.baseMapper()).compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<InvoiceTitleModel>>() {
                    @Override
                    public void onNext(List<InvoiceTitleModel> models) {
                        getInvoiceTitleDetail(models.get(0).id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    private void getInvoiceTitleDetail(String id) {
        TokenRetrofit.instance().createInvoiceTitleService().getDetail(id).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.baseMapper()).subscribe(new AppObserver<InvoiceTitleModel>() {
            // The chain goes on to the service-fee lookup only once the title detail has arrived.
            // The toolbar text then changes from the add label to the change label.
            @Override
            public void onNext(InvoiceTitleModel model) {
                getServiceFeeList();
                setRightText("更换抬头");
                setInvoiceTitle(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
            }
        });
    }

    private void getServiceFeeList() {
        // The same one-entry request; only the first entry's invoiceManagementId is used, to look
        // up stored contact details.
        TokenRetrofit.instance().createServiceFeeService().getServiceFeeList(true, 0, 1).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.baseMapper()).compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<ServiceFeeModel>>() {
                    @Override
                    public void onNext(List<ServiceFeeModel> models) {
                        getServiceFeeDetail(models.get(0).invoiceManagementId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    private void getServiceFeeDetail(String id) {
        // This is the last link, so progress is hidden here both on termination and on disposal,
        // which covers the activity being destroyed mid-request through the lifecycle transformer.
        TokenRetrofit.instance().createInvoiceManagerService().getDetail(id).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.baseMapper()).doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress).subscribe(new AppObserver<InvoiceDetailModel>() {
            @Override
            public void onNext(InvoiceDetailModel model) {
                mBinding.etEmail.setText(model.email);
                mBinding.etPhone.setText(model.tel);
            }
        });
    }

    /**
     * Checks run in order: title, company fields, email, then phone. Each failure shows a warning
     * and returns before any request is sent.
     */
    private void onConfirm(View view) {
        if (mBody == null) return;
        if (TextUtils.isEmpty(mBinding.tvInvoiceHeader.getText().toString())) {
            ToastUtils.showWarnToast("请选择发票抬头");
            return;
        }
        //公司信息
        if (mBody.invoiceType == 2) {
            if (mBody.headerType == 1) {
                if (TextUtils.isEmpty(mBinding.tvCompanyAddress.getText().toString().trim())
                        || TextUtils.isEmpty(mBinding.tvCompanyPhone.getText().toString().trim())
                        || TextUtils.isEmpty(mBinding.tvBankOfDeposit.getText().toString().trim())
                        || TextUtils.isEmpty(mBinding.tvBankAccount.getText().toString().trim())) {
                    ToastUtils.showWarnToast("增值税专票开票信息公司地址、公司电话、开户银行、银行账号为必填项");
                    return;
                }
            } else if (mBody.headerType == 2) {
                ToastUtils.showWarnToast("抬头类型为个人，只能开普票");
                return;
            }
        }

        // The email is trimmed before it is checked and stored, but the phone below is not, so
        // surrounding spaces in the phone count toward its length and its first character.
        String email = mBinding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showWarnToast("请输入邮箱地址");
            return;
        }
        if (!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.showWarnToast("请输入正确的邮箱地址");
            return;
        }
        String phone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showWarnToast("请输入联系电话");
            return;
        }
        // The phone check only requires a leading 1 and at least 10 characters; for example
        // "1234567890" passes and "0234567890" fails.
        if (!phone.startsWith("1") || phone.length() < 10) {
            ToastUtils.showWarnToast("请输入正确的联系电话");
            return;
        }
        mBody.email = email;
        mBody.tel = phone;
        // selfMapper passes the whole AppResponse through, and only onNext is handled here.
        // RESULT_OK tells the caller that an application was filed.
        TokenRetrofit.instance().createInvoiceManagerService().applyInvocie(mBody)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer()).subscribe(new AppObserver<AppResponse>() {
            @Override
            public void onNext(AppResponse response) {
                ToastUtils.showSuccessToast("申请开票成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Copies the id, header type, name and tax number into mBody. The company text views are
     * filled only for headerType 1 and are cleared otherwise, so a previous company title's values
     * do not linger in the fields that onConfirm checks.
     */
    private void setInvoiceTitle(InvoiceTitleModel model) {
        mBody.invoiceTitleId = model.id;
        mBody.headerType = model.headerType;
        mBody.invoiceTitleName = model.invoiceTitleName;
        mBody.taxNum = model.taxNum;

        mBinding.tvHeadingType.setText(model.headerTypeStr);
        mBinding.tvInvoiceHeader.setText(model.invoiceTitleName);

        if (model.headerType == 1) {
            mBinding.tvDutyParagraph.setText(model.taxNum);
            mBinding.tvCompanyAddress.setText(model.companyAddress);
            mBinding.tvCompanyPhone.setText(model.companyPhone);
            mBinding.tvBankOfDeposit.setText(model.bankAccount);
            mBinding.tvBankAccount.setText(model.bandCardNumber);
        } else {
            mBinding.tvDutyParagraph.setText(null);
            mBinding.tvCompanyAddress.setText(null);
            mBinding.tvCompanyPhone.setText(null);
            mBinding.tvBankOfDeposit.setText(null);
            mBinding.tvBankAccount.setText(null);
        }
    }
}
