/*
 * Shows a centered prompt stretched to the full screen width with two action buttons, each calling
 * its own optional listener and then dismissing, plus a close icon and outside touches that
 * dismiss without calling either listener.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogAuthEnterpriseBinding;

public class AuthEnterpriseDialog extends BaseCenterDialog<DialogAuthEnterpriseBinding> {
    private OnTrueListener mOnTrueListener;

    private OnFalseListener mOnFalseListener;

    /**
     * Overrides the base width so the dialog spans the whole screen width.
     */
    @Override
    protected int setDialogWidth() {
        return AppHelper.getScreenWidth();
    }


    public static AuthEnterpriseDialog newInstance() {
        Bundle bundle = new Bundle();
        AuthEnterpriseDialog dialog = new AuthEnterpriseDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected DialogAuthEnterpriseBinding getViewBinding() {
        return DialogAuthEnterpriseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        this.getmDialog().setCanceledOnTouchOutside(true);
        initListeners();
    }

    private void initListeners() {
        // Both action buttons go through SingleClickUtil with an interval of 500 to suppress
        // repeated taps; the listener runs before dismiss.
        SingleClickUtil.onSingleClick(mBinding.tvGoAuth, 500, v -> {
            if (mOnTrueListener != null) {
                mOnTrueListener.onTrue();
            }
            dismiss();
        });

        SingleClickUtil.onSingleClick(mBinding.tvNeverRemind, 500, v -> {
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });


        // The close icon dismisses without calling either listener, the same outcome as a touch
        // outside.
        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });


    }

    public void setOnTrueListener(OnTrueListener onTrueListener) {
        mOnTrueListener = onTrueListener;
    }

    public void setOnFalseListener(OnFalseListener onFalseListener) {
        mOnFalseListener = onFalseListener;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }
}
