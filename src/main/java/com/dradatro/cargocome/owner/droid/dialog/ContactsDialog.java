/*
 * Lets the user edit the contact for one end of an order, with type 1 for the loading side and
 * type 2 for the unloading side, and writes the result into the AddOrderReq taken from the
 * arguments. initViews fills the fields from that request, or from the stored profile when the
 * loading contact is empty. On OK it copies the fields into the request, notifies
 * mOnItemClickListener and closes.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogContactsBinding;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

/**
 * 装卸货联系人弹窗
 */
public class ContactsDialog extends BaseBottomDialog<DialogContactsBinding> {

    private int mType;
    public static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_TYPE = "extra_type";
    private AddOrderReq mModel;

    @Override
    protected DialogContactsBinding getViewBinding() {
        return DialogContactsBinding.inflate(getLayoutInflater());
    }

    public static ContactsDialog newInstance(int type, AddOrderReq model) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        args.putSerializable(EXTRA_MODEL, model);
        ContactsDialog fragment = new ContactsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mType = getArguments().getInt(EXTRA_TYPE);
            mModel = (AddOrderReq) getArguments().getSerializable(EXTRA_MODEL);
        }

        // With type 0, which is also the value when there are no arguments, or with no model, the
        // OK button gets no handler, so only close and cancel do anything.
        if ((mType != 0) && (mModel != null)) {
            switch (mType) {
                case 1:
                    mBinding.tvTitle.setText("发货联系人");
                    mBinding.tvName.setText("发货人    ");
                    // Profile data is used only when both loader fields are empty; if either is
                    // set, both come from the request. The stored name is filled in only when
                    // SPUtils.getIsReal() is true, while the stored phone always is.
                    if (TextUtils.isEmpty(mModel.loader) && TextUtils.isEmpty(mModel.loaderPhone)) {
                        if (SPUtils.getIsReal()) {
                            mBinding.etName.setText(SPUtils.getName());
                        }
                        mBinding.etPhone.setText(SPUtils.getPhone());
                    } else {
                        mBinding.etName.setText(mModel.loader);
                        mBinding.etPhone.setText(mModel.loaderPhone);
                    }

                    mBinding.llCompanyName.setVisibility(View.VISIBLE);
                    // The company field falls back to the enterprise name whenever
                    // deliveryProvinceCode is empty, even if loadCompany holds a value.
                    if (TextUtils.isEmpty(mModel.deliveryProvinceCode)) {
                        mBinding.etCompanyName.setText(SPUtils.getEnterpriseName());
                    } else {
                        mBinding.etCompanyName.setText(mModel.loadCompany);
                    }
                    break;
                case 2:
                    mBinding.tvTitle.setText("卸货联系人");
                    mBinding.tvName.setText("卸货人    ");
                    mBinding.etName.setText(mModel.unloader);
                    mBinding.etPhone.setText(mModel.unloaderPhone);
                    break;
            }

            SingleClickUtil.onSingleClick(mBinding.btnOk, v -> {
                String userName = mBinding.etName.getText().toString().trim();
                // Only the name is trimmed; the phone and company are stored exactly as typed.
                String userPhone = mBinding.etPhone.getText().toString();
                if (mType == 1) {
                    mModel.loader = userName;
                    mModel.loaderPhone = userPhone;
                    mModel.loadCompany = mBinding.etCompanyName.getText().toString();
                } else if (mType == 2) {
                    mModel.unloader = userName;
                    mModel.unloaderPhone = userPhone;
                }

                // The fields are written before the listener runs, so it sees the updated request.
                // A nonzero type other than 1 or 2 writes nothing but still notifies and closes.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v);
                }
                this.dismiss();
            });
        }

        SingleClickUtil.onSingleClick(mBinding.ivClose, v -> {
            this.dismiss();
        });

        SingleClickUtil.onSingleClick(mBinding.btnCancel, v -> {
            this.dismiss();
        });
    }

}
