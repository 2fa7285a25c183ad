/*
 * Shows two images and two tappable rows built from the first entry of a VipServiceModel passed in
 * through the arguments. Tapping the business row or the complaint row opens a VirtualPhoneDialog
 * with the matching numbers and closes this dialog, and the close icon only dismisses.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogVipServiceBinding;
import com.dradatro.cargocome.owner.droid.model.VipServiceModel;

public class VIPServiceDialog extends BaseCenterDialog<DialogVipServiceBinding> {

    private VipServiceModel vipServiceModel;

    @Override
    protected DialogVipServiceBinding getViewBinding() {
        return DialogVipServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Wired before the arguments are read, so the dialog can still be closed when no model was
        // passed.
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        if (getArguments() != null) {
            // The key must match the one written in newInstance; without a model no image loads
            // and the rows get no handlers.
            vipServiceModel = (VipServiceModel) getArguments().getSerializable(
                    "extra_model");
            if (vipServiceModel != null) {
                Glide.with(this)
                        .load(vipServiceModel.data.get(0).lhlUrl)
                        .into(mBinding.ivWechat);
                Glide.with(this)
                        .load(vipServiceModel.data.get(0).lhlDyUrl)
                        .into(mBinding.ivTiktok);
                // Passing both business numbers lets VirtualPhoneDialog show a second hotline
                // button when businessPhone2 is non-empty.
                SingleClickUtil.onSingleClick(mBinding.llBusiness, (view) -> {
                    if (vipServiceModel != null) {
                        VirtualPhoneDialog dialog = VirtualPhoneDialog.newInstance(vipServiceModel.data.get(0)
                                .businessPhone,
                                vipServiceModel.data.get(0).businessPhone2);
                        // Shown on the manager that holds this dialog, so it stays up after this
                        // one is dismissed.
                        dialog.show(getParentFragmentManager(), "tag");
                        dismiss();
                    }
                });
                // Only one number is passed, so no code in VirtualPhoneDialog makes its second
                // call button visible.
                SingleClickUtil.onSingleClick(mBinding.llComplaint, (view) -> {
                    if (vipServiceModel != null) {
                        VirtualPhoneDialog dialog =
                                VirtualPhoneDialog.newInstance(vipServiceModel.data.get(0).complaintPhone);
                        dialog.show(getParentFragmentManager(), "tag");
                        dismiss();
                    }
                });
            }
        }
    }

    public static VIPServiceDialog newInstance(VipServiceModel vipServiceModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_model", vipServiceModel);
        VIPServiceDialog dialog = new VIPServiceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
}
