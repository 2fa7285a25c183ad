/*
 * Binds each coupon to one list row, filling its texts and styling the row by the coupon's status
 * code. A mode fixed at construction decides which of three extras a row shows: the status label,
 * a selection check, or a prefixed reason the coupon can't be used. The check marks the row whose
 * index in the data equals a stored position, which callers read and set from outside. Paging
 * comes from the load-more module the class implements.
 */
package com.dradatro.cargocome.owner.droid.module.my.coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemMyCouponBinding;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor and read on every bind, so one adapter cannot switch modes; a
     * screen needing another mode has to create another adapter.
     */
    private final int type;

    /**
     * Index into the data of the row drawn as checked; because it starts at 0, the first coupon
     * appears checked until a caller sets another value.
     */
    private int selectPosition = 0;

    public CouponAdapter(int type) {
        super(R.layout.item_my_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Coupon coupon) {
        ItemMyCouponBinding binding = ItemMyCouponBinding.bind(holder.itemView);

        binding.tvMoney.setText(String.valueOf(coupon.amount));
        binding.tvLimit.setText(coupon.threshold);
        binding.tvCouponName.setText(coupon.couponName);
        binding.tvLimitTxt.setText(coupon.couponUseTypeStr);
        binding.tvLimitTime.setText(coupon.expireTime);
        binding.stCouponStatus.setText(coupon.statusStr);

        // The row's index comes from finding the coupon in the data with indexOf, which returns
        // the first equal element, not from the holder; for example, with selectPosition 2 only
        // the third coupon gets the filled check.
        if (selectPosition == getData().indexOf(coupon)) {
            binding.ivCheck.setImageResource(R.drawable.ic_checked_red);
        } else {
            binding.ivCheck.setImageResource(R.drawable.ic_check_red);
        }

        // 1: show status label, 2: show selection check, otherwise: show the unavailable reason
        if (type == 1) {
            binding.stCouponStatus.setVisibility(View.VISIBLE);
            binding.ivCheck.setVisibility(View.GONE);
            binding.tvUnableReason.setVisibility(View.GONE);
        }
        else if (type == 2) {
            binding.stCouponStatus.setVisibility(View.GONE);
            binding.ivCheck.setVisibility(View.VISIBLE);
            binding.tvUnableReason.setVisibility(View.GONE);
        }
        else {
            binding.stCouponStatus.setVisibility(View.GONE);
            binding.ivCheck.setVisibility(View.GONE);
            // The reason is joined after a fixed label and made visible only in this mode, so rows
            // in modes 1 and 2 hide it even when a reason is present.
            binding.tvUnableReason.setText(AppHelper.splitJoint("本单不可用原因：", coupon.unavailableReason));
            binding.tvUnableReason.setVisibility(View.VISIBLE);
        }

        // Status 1 replaces the status text set above with a fixed label, while statuses 2 and 3
        // keep that text and share one greyed style.
        switch (coupon.status) {
            // 待使用
            case 1:
                binding.stCouponStatus.setText("待使用");
                binding.rlCoupon.setBackgroundResource(R.drawable.bg_my_coupon1);
                binding.tvMoney.setTextColor(getContext().getColor(R.color.white));
                binding.tvUnit.setTextColor(getContext().getColor(R.color.white));
                binding.tvLimit.setTextColor(getContext().getColor(R.color.white));

                binding.tvCouponName.setTextColor(getContext().getColor(R.color.color_B3630E));
                binding.tvLimitTxt.setTextColor(getContext().getColor(R.color.color_B3630E));
                binding.tvLimitTime.setTextColor(getContext().getColor(R.color.color_B3630E));

                binding.stCouponStatus.getTextColorBuilder().setTextColor(getContext().getColor(R.color.white)).intoTextColor();
                binding.stCouponStatus.getShapeDrawableBuilder().setSolidColor(getContext().getColor(R.color.color_F63242)).intoBackground();
                break;
            case 2:
            case 3:
                // 已使用 / 已过期
                binding.rlCoupon.setBackgroundResource(R.drawable.bg_my_coupon2);
                binding.tvMoney.setTextColor(getContext().getColor(R.color.color_86909C));
                binding.tvUnit.setTextColor(getContext().getColor(R.color.color_86909C));
                binding.tvLimit.setTextColor(getContext().getColor(R.color.color_86909C));

                binding.tvCouponName.setTextColor(getContext().getColor(R.color.color_86909C));
                binding.tvLimitTxt.setTextColor(getContext().getColor(R.color.color_86909C));
                binding.tvLimitTime.setTextColor(getContext().getColor(R.color.color_86909C));

                binding.stCouponStatus.getTextColorBuilder().setTextColor(getContext().getColor(R.color.color_86909C)).intoTextColor();
                binding.stCouponStatus.getShapeDrawableBuilder().setSolidColor(getContext().getColor(R.color.color_EBEDED)).intoBackground();
                break;
        }

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This only stores the index; rows redraw their check the next time they are bound, since no
     * refresh is triggered here.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
