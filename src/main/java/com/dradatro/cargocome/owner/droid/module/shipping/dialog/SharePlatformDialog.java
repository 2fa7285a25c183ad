/*
 * Bottom sheet of share targets that reports which one was tapped as an int under EXTRA_TYPE: 1
 * for llWxCircle, 2 for llWxFriend and 3 for llWords. The flag given to newInstance hides the
 * llWords row when true, and the no-argument factory passes true. Tapping any target sends the
 * result and closes the dialog, while cancel closes it without a result.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogSharePlatformBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;

/**
 * 描述：分享平台
 */
@SuppressWarnings("all")
public class SharePlatformDialog extends BaseBottomDialog<DialogSharePlatformBinding> {

    public static final String EXTRA_TYPE = "extra_type";
    public static final int REQUEST_CODE = 1419;

    private OnFragmentResultListener mListener;

    /**
     * Stays false when no arguments are set, so llWords is shown in that case.
     */
    private boolean mIsOnlyWechat;

    public static SharePlatformDialog newInstance() {
        return newInstance(true);
    }

    public static SharePlatformDialog newInstance(boolean isOnlyWechat) {
        Bundle args = new Bundle();
        // initViews must read the flag back under this same key.
        args.putBoolean("is_on_wechat", isOnlyWechat);
        SharePlatformDialog fragment = new SharePlatformDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogSharePlatformBinding getViewBinding() {
        return DialogSharePlatformBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mIsOnlyWechat = getArguments().getBoolean("is_on_wechat");
        }
        // Hiding the row also removes the only way to send type 3.
        mBinding.llWords.setVisibility(mIsOnlyWechat ? View.GONE : View.VISIBLE);

        setupListener();
    }

    private void setupListener() {
        mBinding.llWxCircle.setOnClickListener(v -> share(1));
        mBinding.llWxFriend.setOnClickListener(v -> share(2));
        mBinding.llWords.setOnClickListener(v -> share(3));
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
    }

    private void share(int type) {
        sendResult(type);
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    /**
     * Dismisses even when no listener is set, and the tapped type is then dropped.
     */
    private void sendResult(int type) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TYPE, type);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
