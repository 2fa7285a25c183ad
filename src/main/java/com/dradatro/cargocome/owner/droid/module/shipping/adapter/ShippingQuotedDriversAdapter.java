/*
 * Binds each QuotationListModel to an item_shipping_quoted_drivers row showing the quoting
 * driver's avatar, name, rating, order count, vehicle summary, certification tags, unit price,
 * estimated total and deposit with a status badge. The adapter keeps no state of its own. Each
 * optional view gets its visibility or text set on every branch so recycled rows do not carry over
 * the previous quote.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemShippingQuotedDriversBinding;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;

/**
 * 货物运输详情-已报价司机列表
 */
public class ShippingQuotedDriversAdapter extends BaseQuickAdapter<QuotationListModel, BaseViewHolder> {
    public ShippingQuotedDriversAdapter() {
        super(R.layout.item_shipping_quoted_drivers);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationListModel item) {
        ItemShippingQuotedDriversBinding binding = ItemShippingQuotedDriversBinding.bind(helper.itemView);

        // In this adapter the dispatcher block is always hidden and the operation row always
        // shown.
        binding.rlDispatcher.setVisibility(View.GONE);
        Glide.with(getContext()).load(item.userAvatarsImage).error(R.mipmap.ic_driver_avatar).into(binding.sivAvatar);
        binding.tvName.setText(AppHelper.formatName(item.driverName, "师傅"));
        binding.tvPositiveReviewRate.setText("好评 " + AppHelper.formatNum(item.positiveRate) + "%");
        binding.tvCarrierBillsNum.setText("承运 " + item.carrierOrderCount + "单");
        // Parts are joined with " | " and the trailing separator is trimmed, e.g. plate and length
        // only give "A | 4.2米"; the length check avoids a negative index when every part is empty.
        StringBuilder carInfo = new StringBuilder();
        if (!TextUtils.isEmpty(item.carCode)) {
            carInfo.append(item.carCode).append(" | ");
        }
        if (!TextUtils.isEmpty(item.carLength)) {
            carInfo.append(item.carLength).append(" | ");
        }
        if (!TextUtils.isEmpty(item.vehicleType)) {
            carInfo.append(item.vehicleType).append(" | ");
        }
        if (carInfo.length() > 0) {
            carInfo.delete(carInfo.length() - 3, carInfo.length());
        }
        binding.tvCarInfo.setText(carInfo.toString());
        // The tag row shows when either integer flag equals 1, and each icon inside it follows its
        // own flag.
        if (item.isReal == 1 || item.realNameStatus == 1) {
            binding.llTag.setVisibility(View.VISIBLE);
            binding.ivAuthentication.setVisibility(item.isReal == 1 ? View.VISIBLE : View.GONE);
            binding.ivReviewedAndCertified.setVisibility(item.realNameStatus == 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.llTag.setVisibility(View.GONE);
        }
        binding.tvQuote.setText(AppHelper.formatMoney(item.price) + item.unitStr);
        // An empty estimated total clears the text instead of showing a bare unit.
        if (TextUtils.isEmpty(item.estimatedTotalQuote)) {
            binding.tvEstimatedTotalQuote.setText(null);
        } else {
            binding.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(item.estimatedTotalQuote) + "元");
        }
        // A deposit above 0 is shown as an amount through String.valueOf and formatMoney, and 0 or
        // less shows "不收取" with the badge hidden. "已缴纳" and "已退还" get the primary style, and any
        // other non-empty status gets the orange style.
        if (item.deposit > 0) {
            binding.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(item.deposit)) + "元");
            if (!TextUtils.isEmpty(item.shipperDepositTradeStatus)) {
                binding.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                binding.tvEarnestMoneyStatus.setText(item.shipperDepositTradeStatus);
                switch (item.shipperDepositTradeStatus) {
                    case "已缴纳":
                    case "已退还":
                        binding.tvEarnestMoneyStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
                        binding.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_primary_r2);
                        break;
                    default:
                        binding.tvEarnestMoneyStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                        binding.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_orange_r2);
                        break;
                }
            } else {
                binding.tvEarnestMoneyStatus.setVisibility(View.GONE);
            }
        } else {
            binding.tvEarnestMoney.setText("不收取");
            binding.tvEarnestMoneyStatus.setVisibility(View.GONE);
        }
        binding.llOperation.setVisibility(View.VISIBLE);
        // The designate button follows isAllowAssigned on every bind.
        binding.rlDesignated.setVisibility(item.isAllowAssigned ? View.VISIBLE : View.GONE);
    }
}
