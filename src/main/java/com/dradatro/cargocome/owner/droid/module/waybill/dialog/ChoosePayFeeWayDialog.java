/*
 * Bottom dialog that lets the user pick a payment method and reports the choice through
 * OnPayWayListener. newInstance passes the balance and whether balance payment is allowed in the
 * arguments. initViews reads them, shows the balance and wires the two option rows, each of which
 * notifies the listener and then dismisses. The listener must be set before the user taps an
 * option, or the choice is not reported.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.dialog;

import android.os.Bundle;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogChoosePayFeeWayBinding;

public class ChoosePayFeeWayDialog extends BaseBottomDialog<DialogChoosePayFeeWayBinding> {
    private String mBalance;
    private boolean mBalancePayEnable;
    private OnPayWayListener mOnPayWayListener;

    public static ChoosePayFeeWayDialog newInstance(String balance, boolean isBalancePayEnable) {
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        bundle.putBoolean("balanceEnable", isBalancePayEnable);
        ChoosePayFeeWayDialog wayDialog = new ChoosePayFeeWayDialog();
        wayDialog.setArguments(bundle);
        return wayDialog;
    }

    @Override
    protected DialogChoosePayFeeWayBinding getViewBinding() {
        return DialogChoosePayFeeWayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // A missing key falls back to a balance of "0" and to balance payment disabled.
            mBalance = getArguments().getString("balance", "0");
            mBalancePayEnable = getArguments().getBoolean("balanceEnable", false);
        }
        // The enabled state of the balance row comes only from the caller's flag.
        mBinding.llBalance.setEnabled(mBalancePayEnable);
        mBinding.tvTitle.setText("支付方式");
        mBinding.tvBalance.setText("账户可用余额：" + AppHelper.formatMoney(mBalance));
        // The llAli row reports code 1 and the balance row reports code 2; the dialog closes
        // whether or not a listener is set.
        SingleClickUtil.onSingleClick(mBinding.llAli, view -> {
            if (mOnPayWayListener != null) {
                mOnPayWayListener.onTrue(1);
            }
            dismiss();
        });
        SingleClickUtil.onSingleClick(mBinding.llBalance, view -> {
            if (mOnPayWayListener != null) {
                mOnPayWayListener.onTrue(2);
            }
            dismiss();
        });

        SingleClickUtil.onSingleClick(mBinding.ivClose, view -> dismiss());
    }

    public void setOnPayWayListener(OnPayWayListener mOnPayWayListener) {
        this.mOnPayWayListener = mOnPayWayListener;
    }

    /**
     * Callback receiving 1 or 2 as the chosen payment code.
     */
    public interface OnPayWayListener {
        void onTrue(int payWay);
    }
}
