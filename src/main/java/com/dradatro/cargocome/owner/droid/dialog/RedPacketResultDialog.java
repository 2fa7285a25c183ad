/*
 * Shows a centered result dialog with an amount and a time that newInstance passes in through the
 * argument Bundle. initViews reads the two strings back, formats the amount with
 * AppHelper.formatMoney and wires the two buttons. The OK text calls OnTrueListener and the close
 * icon calls OnFalseListener. Each button notifies its optional listener first and then dismisses.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogRedPacketResultBinding;

public class RedPacketResultDialog extends BaseCenterDialog<DialogRedPacketResultBinding> {
    private OnTrueListener mOnTrueListener;
    private OnFalseListener mOnFalseListener;


    /**
     * Keeping the values in fragment arguments rather than fields means they come back when the
     * system re-creates the dialog.
     */
    public static RedPacketResultDialog newInstance(String amount, String time) {
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("time", time);
        RedPacketResultDialog instance = new RedPacketResultDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected DialogRedPacketResultBinding getViewBinding() {
        return DialogRedPacketResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments both text views keep their layout defaults, but the buttons are still
        // wired below.
        if (getArguments() != null) {
            String amount = getArguments().getString("amount");
            String time = getArguments().getString("time");
            mBinding.tvTime.setText(time);
            mBinding.tvAmount.setText(AppHelper.formatMoney(amount));
        }
        initListeners();
    }

    private void initListeners() {
        // The listener runs before dismiss, so it sees the dialog still attached.
        mBinding.tvOk.setOnClickListener(v -> {
            if (mOnTrueListener != null) {
                mOnTrueListener.onTrue();
            }
            dismiss();
        });

        mBinding.ivClose.setOnClickListener(v -> {
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });
    }

    public void setOnTrueListener(OnTrueListener onTrueListener) {
        this.mOnTrueListener = onTrueListener;
    }

    public void setOnFalseListener(OnFalseListener onFalseListener) {
        this.mOnFalseListener = onFalseListener;
    }

    /**
     * Answers false to the base dialog's cancelable hook, leaving the two buttons as the intended
     * way out.
     */
    @Override
    protected boolean isCanCancelable() {
        return false;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }
}
