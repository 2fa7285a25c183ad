/*
 * A menu screen for the invoicing service. After setting the status bar and toolbar title, it
 * wires three rows to open the service-fee record, invoice header and invoicing history screens.
 * It keeps no state, and each click handler only starts another activity with this screen as the
 * context.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInvoicingServiceBinding;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.InvoiceHeaderActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.history.InvoicingHistoryActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.record.ServiceFeeRecordActivity;

public class InvoicingServiceActivity extends BaseViewBindingActivity<ActivityInvoicingServiceBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoicingServiceActivity.class));
    }

    @Override
    protected ActivityInvoicingServiceBinding getViewBinding() {
        return ActivityInvoicingServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("开票服务", true);

        setupListener();
    }

    /**
     * Every row goes through SingleClickUtil, which is meant to drop repeated quick taps so one
     * tap opens one screen. The handlers take a View only to match the listener shape; they ignore
     * it.
     */
    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.rlServiceFeeRecord, this::onServiceFeeRecord);
        SingleClickUtil.onSingleClick(mBinding.rlInvoiceHeader, this::onInvoiceHeader);
        SingleClickUtil.onSingleClick(mBinding.rlInvoicingHistory, this::onInvoicingHistory);
    }

    private void onServiceFeeRecord(View view) {
        ServiceFeeRecordActivity.start(this);
    }

    private void onInvoiceHeader(View view) {
        InvoiceHeaderActivity.start(this);
    }

    private void onInvoicingHistory(View view) {
        InvoicingHistoryActivity.start(this);
    }
}
