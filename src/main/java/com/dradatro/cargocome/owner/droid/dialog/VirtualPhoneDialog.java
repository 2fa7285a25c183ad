/*
 * Lets the user ask for a virtual number that links an own phone number with one or two target
 * numbers, then opens the dialer with it. The dialog switches between a display mode, which shows
 * the saved number with call buttons, and an input mode for typing another own number; onCall
 * tells the two modes apart by the visibility of linearText. In display mode a call button sends
 * both numbers to the virtual-number service. A successful reply with a non-empty number goes to
 * the system dialer, and then the dialog closes.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogPhoneVirtualBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.virtual.VirtualNumber;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

public class VirtualPhoneDialog extends BaseCenterDialog<DialogPhoneVirtualBinding> {

    /**
     * A non-empty mPhone2 is what turns on the second hotline button and the numbered labels.
     */
    private String mPhone, mPhone2;

    public static VirtualPhoneDialog newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        VirtualPhoneDialog fragment = new VirtualPhoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static VirtualPhoneDialog newInstance(String phone, String phone2) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("phone2", phone2);
        VirtualPhoneDialog fragment = new VirtualPhoneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DialogPhoneVirtualBinding getViewBinding() {
        return DialogPhoneVirtualBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mPhone = getArguments().getString("phone");
            mPhone2 = getArguments().getString("phone2");
            // Only a non-empty second number makes viewCall2 visible; otherwise its visibility
            // stays as the layout set it.
            if (!TextUtils.isEmpty(mPhone2)) {
                mBinding.viewCall2.setVisibility(View.VISIBLE);
                mBinding.viewCall.setText("业务咨询热线1");
                mBinding.viewCall2.setText("业务咨询热线2");
            }
        }
        initListeners();
        // onViewData runs after the listeners are set and puts the dialog into display mode, using
        // the number from SPUtils.
        onViewData();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.viewChange, (view) -> {
            onChangePhone();
        });
        // Both buttons share onCall; the flag picks mPhone for 1 and mPhone2 for 2.
        mBinding.viewCall.setOnClickListener(v -> onCall(1));
        mBinding.viewCall2.setOnClickListener(v -> onCall(2));
    }

    private void onViewData() {
        mBinding.groupPhone.setVisibility(View.VISIBLE);
        String phone = SPUtils.getPhone();
        mBinding.viewPhone.setText(phone);
        mBinding.viewCall.setText(TextUtils.isEmpty(mPhone2) ? "立即拨打" : "业务咨询热线1");
        mBinding.titleView.setText("联系电话");
        mBinding.linearText.setVisibility(View.GONE);
        mBinding.viewCall.setVisibility(View.VISIBLE);
    }

    /**
     * Input mode reuses viewCall as the confirm button and hides viewCall2, which is why onCall
     * checks linearText to know which role it has.
     */
    private void onChangePhone() {
        mBinding.titleView.setText("输入本机号码");
        mBinding.viewCall.setText("确定");
        mBinding.viewCall.setVisibility(View.VISIBLE);
        mBinding.viewCall2.setVisibility(View.GONE);
        mBinding.linearText.setVisibility(View.VISIBLE);
        mBinding.groupPhone.setVisibility(View.GONE);
    }

    private void onCall(int flag) {
        if (mBinding.linearText.getVisibility() == View.VISIBLE) {
            String mobile = mBinding.textPhone.getText().toString();
            // The entry must be exactly 11 characters: "12345678901" passes, while "1234567" shows
            // the prompt and keeps input mode.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                ToastUtils.shortToast("请输入本机号码");
                return;
            }
            AppHelper.closeKeyBoard(mBinding.textPhone);
            // The typed number is only shown in viewPhone and not stored; the next display-mode
            // call reads it back from that view.
            onViewData2(mobile);
        } else {
            String mobile = mBinding.viewPhone.getText().toString();
            String phone = flag == 1 ? mPhone : mPhone2;
            // An empty own number or an empty target, e.g. tapping button 2 with no mPhone2,
            // returns without a request.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(phone)) return;
            onRequest(mobile, phone, false);
        }
    }

    private void onViewData2(String phone) {
        mBinding.groupPhone.setVisibility(View.VISIBLE);
        mBinding.viewPhone.setText(phone);
        mBinding.viewCall.setText(TextUtils.isEmpty(mPhone2) ? "立即拨打" : "业务咨询热线1");
        mBinding.titleView.setText("联系电话");
        // Brings back viewCall2, which onChangePhone hid, when a second number exists.
        if (!TextUtils.isEmpty(mPhone2)) {
            mBinding.viewCall2.setVisibility(View.VISIBLE);
        }
        mBinding.linearText.setVisibility(View.GONE);
        mBinding.viewCall.setVisibility(View.VISIBLE);
    }

    /**
     * isVip is always false from this class. The transformers from RxJavas and
     * onProgressObservableTransformer are applied before AppObserver receives the result, and only
     * onNext is overridden here.
     */
    private void onRequest(String phone1, String phone2, boolean isVip) {
        TokenRetrofit.instance().createVirtualNumService()
                .getVirtualNumber(phone1, phone2, isVip)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.lifecycle(this))
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<VirtualNumber>() {
                    @Override
                    public void onNext(VirtualNumber virtualNumber) {
                        onVirtualNumber(virtualNumber);
                    }
                });
    }

    private void onVirtualNumber(VirtualNumber virtualNumber) {
        // Any exception while reading the reply is printed and swallowed, and the dialog stays
        // open without a message.
        try {
            if (virtualNumber.isSuccess()) {
                if (!TextUtils.isEmpty(virtualNumber.extData)) {
                    callPhone(virtualNumber.extData);
                }
            } else {
                ToastUtils.shortToast("当前服务不可用，请选择其他服务");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call; dismissAllowingStateLoss lets the dialog close even after its state was saved.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        dismissAllowingStateLoss();
    }

}
