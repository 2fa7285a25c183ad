/*
 * Centered dialog with a get button and a close icon, reporting through two optional listeners.
 * The get button fires onTrue through a single-click filter and leaves the dialog open. The close
 * icon fires onFalse and then dismisses.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogRedPacketBinding;

public class RedPacketDialog extends BaseCenterDialog<DialogRedPacketBinding> {

    private OnTrueListener mOnTrueListener;
    private OnFalseListener mOnFalseListener;

    public static RedPacketDialog newInstance() {
        return new RedPacketDialog();
    }

    @Override
    protected DialogRedPacketBinding getViewBinding() {
        return DialogRedPacketBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isCanCancelable() {
        return false;
    }

    @Override
    protected void initViews() {
        initListeners();
    }

    private void initListeners() {
        // SingleClickUtil filters repeated quick taps, so onTrue is not fired many times in a
        // burst. This handler does not dismiss, so the caller closes the dialog.
        SingleClickUtil.onSingleClick(mBinding.tvGet, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTrueListener != null) {
                    mOnTrueListener.onTrue();
                }
            }
        });
        mBinding.ivClose.setOnClickListener(v -> {
            // With no false listener set, the close icon only dismisses.
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });
    }

    public void setOnTrueListener(OnTrueListener listener) {
        mOnTrueListener = listener;
    }

    public void setOnFalseListener(OnFalseListener listener) {
        mOnFalseListener = listener;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }

}
