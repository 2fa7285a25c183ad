/*
 * Shows one invoice's details. start() puts the invoice id in the intent, and initViews reads it
 * back, sets up the fee list and requests the detail from the invoice manager service. The reply
 * fills the text views and the list. If the id is missing, a toast is shown and the screen closes
 * before any request is made. The request is tied to the activity lifecycle, put on schedulers,
 * unwrapped by baseMapper and shows progress while it runs.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice;

import android.content.Context;
import android.content.Intent;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInvoiceDetailBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceDetailModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.adapter.ServiceFeeAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

public class InvoiceDetailActivity extends BaseViewBindingResultActivity<ActivityInvoiceDetailBinding> {
    private static final String EXTRA_ID = "extra_id";

    private ServiceFeeAdapter mAdapter;

    private String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityInvoiceDetailBinding getViewBinding() {
        return ActivityInvoiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("开票详情", true);

        mId = getIntent().getStringExtra(EXTRA_ID);

        // Without an id no request can be built. The return stops setupRecyclerView and getDetail
        // from running on a finishing activity.
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }

        // The adapter must exist before getDetail, because the result callback calls
        // mAdapter.setList.
        setupRecyclerView();
        getDetail();
    }

    private void setupRecyclerView() {
        mAdapter = new ServiceFeeAdapter(ServiceFeeAdapter.TYPE_DETAIL);
        mAdapter.setAnimationEnable(true);
        mBinding.rvPaymentDetails.setAdapter(mAdapter);
    }

    private void getDetail() {
        // The transformers are applied in order: lifecycle binding, thread scheduling, response
        // unwrapping, then the progress display. Only onNext is overridden here, so a successful
        // reply goes straight to getDetailResult.
        TokenRetrofit.instance().createInvoiceManagerService().getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<InvoiceDetailModel>() {
                    @Override
                    public void onNext(InvoiceDetailModel result) {
                        getDetailResult(result);
                    }
                });
    }

    private void getDetailResult(InvoiceDetailModel result) {
        mBinding.tvInvoiceType.setText(result.invoiceTypeStr);
        mBinding.tvHeadingType.setText(result.headerTypeStr);
        mBinding.tvInvoiceHeader.setText(result.invoiceTitleName);

        // The tax number, company address, phone and bank fields are filled only when headerType
        // is 1. For any other value those views keep whatever text the layout gives them.
        if (result.headerType == 1) {
            mBinding.tvDutyParagraph.setText(result.taxNum);
            mBinding.tvCompanyAddress.setText(result.companyAddress);
            mBinding.tvCompanyPhone.setText(result.companyPhone);
            mBinding.tvBankOfDeposit.setText(result.bankAccount);
            mBinding.tvBankAccount.setText(result.bandCardNumber);
        }

        // The formatted amount is followed by the yuan unit "元".
        mBinding.tvInvoicingAmount.setText(AppHelper.formatMoney(result.invoiceAmount) + "元");

        // A null fee list leaves both the count and the list untouched. An empty list shows "0"
        // and clears the adapter.
        if (result.serviceFeeList != null) {
            mBinding.tvNumberOfPayments.setText(String.valueOf(result.serviceFeeList.size()));
            mAdapter.setList(result.serviceFeeList);
        }

        mBinding.tvEmail.setText(result.email);
        mBinding.tvPhone.setText(result.tel);
    }
}
