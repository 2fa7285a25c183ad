/*
 * Bottom dialog that shows the withdraw reason text passed to newInstance in its text view, with a
 * close button that dismisses it.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogWithdrawReasonBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.order.OrderTimeModel;

/**
 * 描述：撤回原因
 */
@SuppressWarnings("all")
public class WithdrawReasonDialog extends BaseBottomDialog<DialogWithdrawReasonBinding> {
    
    public static final String EXTRA_MODEL = "extra_model";
    public static final int REQUEST_CODE = 1115;

    private OnFragmentResultListener mListener;

    /**
     * Reason text read from the arguments. It stays null when no arguments were set.
     */
    private String mModel;
    
    public static WithdrawReasonDialog newInstance(String model) {
        Bundle args = new Bundle();
        // The text is read back in initViews with getString under the same key.
        args.putSerializable(EXTRA_MODEL, model);
        WithdrawReasonDialog fragment = new WithdrawReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogWithdrawReasonBinding getViewBinding() {
        return DialogWithdrawReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The arguments are read before initData runs, so the text is already set when the dialog
        // first shows.
        if (getArguments() != null) {
            mModel = getArguments().getString(EXTRA_MODEL);
        }
        setupListener();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        mBinding.tv.setText(mModel);
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    private void sendResult(OrderTimeModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
