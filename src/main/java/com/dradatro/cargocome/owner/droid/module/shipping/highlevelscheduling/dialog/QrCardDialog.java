/*
 * Centered dialog that displays an image loaded from a URL given through its arguments, meant for
 * a QR code, and closes from its close icon. The URL is read in initViews and loaded once the
 * listener is wired.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogQrCardBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.order.OrderTimeModel;

/**
 * 二维码.
 */
public class QrCardDialog extends BaseCenterDialog<DialogQrCardBinding> {

    private static final String EXTRA_URL = "extra_url";

    public static final int REQUEST_CODE = 1537;

    private OnFragmentResultListener mListener;

    private String mUrl;

    public static QrCardDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        QrCardDialog fragment = new QrCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogQrCardBinding getViewBinding() {
        return DialogQrCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Without arguments the URL stays null and the image view is left unloaded.
            mUrl = getArguments().getString(EXTRA_URL);
        }
        setupListener();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void initData() {
        // Binding Glide to this fragment ties the request to the dialog's lifecycle, so a load
        // still running when the dialog closes is cancelled.
        Glide.with(this).load(mUrl).into(mBinding.ivQrCode);
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    private void sendResult(OrderTimeModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_URL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
