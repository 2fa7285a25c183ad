/*
 * Shows a coupon's amount, name and instructions in a centered dialog, reading the Coupon from the
 * arguments under the "Coupon" key.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;

import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCouponDescBinding;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;

/**
 * 优惠券详情
 */
public class CouponDescDialog extends BaseCenterDialog<DialogCouponDescBinding> {

    private Coupon coupon;

    public static CouponDescDialog newInstance(Coupon coupon) {
        Bundle args = new Bundle();
        args.putSerializable("Coupon", coupon);
        CouponDescDialog fragment = new CouponDescDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogCouponDescBinding getViewBinding() {
        return DialogCouponDescBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            coupon = (Coupon) getArguments().getSerializable("Coupon");
            // A missing coupon leaves the layout's default texts in place; the close button is
            // still wired below, so the dialog can always be dismissed.
            if (coupon != null) {
                // The amount is converted with String.valueOf rather than formatted, so its text
                // depends on the field's type.
                mBinding.tvMoney.setText(String.valueOf(coupon.amount));
                mBinding.tvCouponName.setText(coupon.couponName);

                mBinding.tvDesc.setText(coupon.instructions);
            }
        }

        mBinding.ivClose.setOnClickListener( view -> {
            this.dismiss();
        });
    }
}
