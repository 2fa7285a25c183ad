/*
 * Bottom sheet that shows an order's details with a requested compensation amount and asks the
 * user to confirm it. newInstance packs the order, amount and apply time into the arguments;
 * initViews reads them back, wires the buttons and fills the views. Apply opens a second
 * confirmation dialog: confirming reports RESULT_OK to the registered listener and closes this
 * sheet, while declining just closes it. The listener must be set before the user confirms, or the
 * result is dropped even though the sheet still closes.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogApplyPaymentBinding;
import com.dradatro.cargocome.owner.droid.dialog.ApplyCompensationDialog;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;

import java.math.BigDecimal;

/**
 * 申请赔付弹窗.
 */
public class ApplyPaymentDialog extends BaseBottomDialog<DialogApplyPaymentBinding> {

    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_AMOUNT = "extra_amount";
    private static final String EXTRA_TIME = "extra_time";
    private static final String EXTRA_VALUE = "extra_value";

    public static final int REQUEST_CODE = 1538;

    /**
     * These three fields stay null when the dialog is created without arguments.
     */
    private OrderModel mOrderModel;
    private String mAmount;
    private String mApplyTime;

    private OnFragmentResultListener mListener;

    public static ApplyPaymentDialog newInstance(OrderModel model, String amount, String applyTime) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        args.putString(EXTRA_AMOUNT, amount);
        args.putString(EXTRA_TIME, applyTime);
        ApplyPaymentDialog fragment = new ApplyPaymentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogApplyPaymentBinding getViewBinding() {
        return DialogApplyPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mOrderModel = (OrderModel) getArguments().getSerializable(EXTRA_MODEL);
            mAmount = getArguments().getString(EXTRA_AMOUNT);
            mApplyTime = getArguments().getString(EXTRA_TIME);
        }
        setupListener();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnApply.setOnClickListener(v -> apply());
    }


    private void apply() {
        // The confirmation dialog is hosted by this fragment's child manager, so its callbacks run
        // while this sheet is still showing.
        ApplyCompensationDialog dialog = ApplyCompensationDialog.newInstance(
                1, "确认金额", mAmount);
        dialog.setOnTrueListener(new ApplyCompensationDialog.OnTrueListener() {
            @Override
            public void onTrue() {
                sendResult();
            }
        });
        dialog.setOnFalseListener(new ApplyCompensationDialog.OnFalseListener() {
            @Override
            public void onFalse() {
                dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "tag");
    }

    private void initData() {
        // With no order, every field is left at its layout default, including the amount.
        if (mOrderModel != null) {
            mBinding.tvOrderCode.setText(mOrderModel.orderCode);
            mBinding.tvTime.setText(mOrderModel.fullCreationTime);
            mBinding.tvDispatcherTime.setText(mApplyTime);
            mBinding.tvStartPlace.setText(mOrderModel.deliveryAddressDetail);
            mBinding.tvEndPlace.setText(mOrderModel.arrivalAddressDetail);

            StringBuilder sb = new StringBuilder();
            // Only the first goods item is summarised; an empty or null list leaves the info line
            // blank.
            if (mOrderModel.goodsList != null && !mOrderModel.goodsList.isEmpty()) {
                GoodsListModel model = mOrderModel.goodsList.get(0);
                sb.append(model.name).append("，");
                // For the "其他" packaging type the free-text packaging value is shown instead of
                // the type itself.
                if (TextUtils.equals(model.packagingType, "其他")) {
                    sb.append(model.otherPackaging);
                } else {
                    sb.append(model.packagingType);
                }
                sb.append("，");
                // Empty or null strings count as 0.0; a non-numeric string makes parseDouble throw
                // NumberFormatException.
                double weightMin = TextUtils.isEmpty(model.weightMin) ? 0.0 : Double.parseDouble(model.weightMin);
                double weightMax = TextUtils.isEmpty(model.weightMax) ? 0.0 : Double.parseDouble(model.weightMax);
                double volumeMin = TextUtils.isEmpty(model.volumeMin) ? 0.0 : Double.parseDouble(model.volumeMin);
                double volumeMax = TextUtils.isEmpty(model.volumeMax) ? 0.0 : Double.parseDouble(model.volumeMax);

                boolean isLab = false;
                // Weight appears when either bound is non-zero; equal bounds show one value, so
                // min "3" and max "3" give "3吨", while "2" and "5" give "2-5吨".
                if (weightMin != 0.0 || weightMax != 0.0) {
                    isLab = true;
                    if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                        sb.append(AppHelper.formatNum(model.weightMin)).append("-");
                    }
                    sb.append(AppHelper.formatNum(model.weightMax)).append("吨");
                }
                if (volumeMin != 0.0 || volumeMax != 0.0) {
                    // The separator is written only when weight text came first, giving e.g. "2-5吨
                    // | 10方"; volume alone has no leading separator.
                    if (isLab) {
                        sb.append(" | ");
                    }
                    if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                        sb.append(AppHelper.formatNum(model.volumeMin)).append("-");
                    }
                    sb.append(AppHelper.formatNum(model.volumeMax)).append("方");
                }
            }
            mBinding.tvInfo.setText(sb.toString());

            String quote = AppHelper.formatNum(mOrderModel.quote);
            // A non-zero quote shows the amount plus its unit text; a zero quote with quoteType 2
            // shows "电议"; otherwise the freight view keeps its prior text.
            if (!TextUtils.equals(quote, "0")) {
                mBinding.tvFreight.setText(AppHelper.formatMoney(quote) + mOrderModel.quoteUnitStr);
            } else if (mOrderModel.quoteType == 2) {
                mBinding.tvFreight.setText("电议");
            }

            mBinding.tvServiceCharge.setText(AppHelper.formatMoney(mOrderModel.serviceFeeAmount) + "元");
            mBinding.tvCompensationAmount.setText(AppHelper.formatMoney(mAmount) + "元");
        }
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    private void sendResult() {
        if (mListener != null) {
            Intent intent = new Intent();
            // The extra is always true; the request code lets the shared listener tell this result
            // apart from others.
            intent.putExtra(EXTRA_VALUE, true);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
