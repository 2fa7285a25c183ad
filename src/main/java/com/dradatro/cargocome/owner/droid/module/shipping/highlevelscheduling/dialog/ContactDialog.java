/*
 * Centered dialog offering message and call options; its title and body depend on an int type
 * passed through the arguments. Both options hand the tapped view to one registered click
 * listener, which tells them apart by view, and tapping the backdrop closes the dialog.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog;

import android.os.Bundle;

import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogContactBinding;
import com.dradatro.cargocome.owner.droid.listener.OnItemClickListener;

/**
 * 联系高级调度、司机、货主dialog.
 */
public class ContactDialog extends BaseCenterDialog<DialogContactBinding> {

    public static final String EXTRA_TYPE = "extra_type";

    private OnItemClickListener mOnItemClickListener;

    private int mType;

    public static ContactDialog newInstance() {
        Bundle args = new Bundle();
        ContactDialog fragment = new ContactDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static ContactDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        ContactDialog fragment = new ContactDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogContactBinding getViewBinding() {
        return DialogContactBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // A bundle with no type stored, as built by the no-argument newInstance, yields 1; if
            // the arguments are null, mType stays 0 and no title or body is set.
            mType = getArguments().getInt(EXTRA_TYPE, 1);
        }

        // Type 1 is a senior dispatcher, 2 a driver and 3 a cargo owner; any other value leaves
        // the layout's own text.
        if (mType == 1) {
            mBinding.tvTitle.setText("联系高级调度");
            mBinding.tvContent.setText("来货拉平台高级调度欢迎您\n在线咨询或电话沟通");
        } else if (mType == 2) {
            mBinding.tvTitle.setText("联系司机");
            mBinding.tvContent.setText("来货拉平台司机欢迎您\n在线咨询或电话沟通");
        } else if (mType == 3) {
            mBinding.tvTitle.setText("联系货主");
            mBinding.tvContent.setText("来货拉平台货主欢迎您\n在线咨询或电话沟通");
        }

        mBinding.getRoot().setOnClickListener(v -> dismiss());
        mBinding.rlMsg.setOnClickListener(v -> {
            // The dialog closes only after the listener has run; with no listener set, tapping an
            // option does nothing and the dialog stays open.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
                dismiss();
            }
        });
        mBinding.rlCall.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
