/*
 * Bottom sheet shown when no driver is available. The close icon dismisses it, and the other
 * button opens ChooseShippingSourceDialog as a child.
 */
package com.dradatro.cargocome.owner.droid.module.msg.dialog;

import android.os.Bundle;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogNoDriverBinding;

/**
 * 暂无司机dialog
 */
public class NoDriverDialog extends BaseBottomDialog<DialogNoDriverBinding> {
    public static NoDriverDialog newInstance() {

        Bundle args = new Bundle();

        NoDriverDialog fragment = new NoDriverDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogNoDriverBinding getViewBinding() {
        return DialogNoDriverBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Both buttons filter rapid repeat taps, so one tap opens at most one order chooser.
        SingleClickUtil.onSingleClick(mBinding.ivClose, v -> dismiss());
        SingleClickUtil.onSingleClick(mBinding.btnAdvancedScheduling, v -> {
            // 显示选择货源dialog
            ChooseShippingSourceDialog dialog = ChooseShippingSourceDialog.newInstance();
            dialog.show(getChildFragmentManager(), "ChooseShippingSourceDialog");
        });
    }

}
