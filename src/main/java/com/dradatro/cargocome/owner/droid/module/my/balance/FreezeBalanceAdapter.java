/*
 * Binds each frozen balance entry to a row. It shows the freeze type, the amount, order and
 * waybill codes, driver and vehicle, both addresses and the order creation time. The cargo summary
 * is built the same way as in BalanceInAdapter. Unlike that adapter, the amount has no sign prefix
 * and there is no load-more support.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemFreezeBalanceBinding;
import com.dradatro.cargocome.owner.droid.model.balance.FreezeBalanceListRsp;

import java.math.BigDecimal;

public class FreezeBalanceAdapter extends BaseQuickAdapter<FreezeBalanceListRsp, BaseViewHolder> {

    public FreezeBalanceAdapter() {
        super(R.layout.item_freeze_balance);
    }

    @Override
    protected void convert(BaseViewHolder holder, FreezeBalanceListRsp item) {
        ItemFreezeBalanceBinding binding = ItemFreezeBalanceBinding.bind(holder.itemView);
        binding.tvTitle.setText(item.freezeTypeStr);
        // The amount is formatted with no leading sign.
        binding.tvChange.setText(AppHelper.formatMoney(item.amount));
        binding.tvOrderCode.setText(item.orderCode);
        binding.tvWaybillCode.setText(item.carrierOrderCode);
        binding.tvDriverInfo.setText(item.driver + " " + item.carCode + " | " + item.length + " | " + item.vehicleType);
        binding.tvStartPlace.setText(item.deliveryAddress);
        binding.tvEndPlace.setText(item.arrivalAddress);
        // The time comes from orderCreationTime, not from a transaction time.
        binding.tvTime.setText(item.orderCreationTime);
        StringBuilder builder = new StringBuilder();
        builder.append(item.goodName).append("，");
        // When the packaging type equals this fixed literal, goodOtherPackaging is shown instead.
        if (TextUtils.equals(item.goodPackagingType, "其他")) {
            builder.append(item.goodOtherPackaging);
        } else {
            builder.append(item.goodPackagingType);
        }
        builder.append("，");
        // Blank bounds parse as 0, so they count as absent in the checks below.
        double goodWeightMin = TextUtils.isEmpty(item.goodWeightMin) ? 0.0 : Double.parseDouble(item.goodWeightMin);
        double goodWeightMax = TextUtils.isEmpty(item.goodWeightMax) ? 0.0 : Double.parseDouble(item.goodWeightMax);
        double goodVolumeMin = TextUtils.isEmpty(item.goodVolumeMin) ? 0.0 : Double.parseDouble(item.goodVolumeMin);
        double goodVolumeMax = TextUtils.isEmpty(item.goodVolumeMax) ? 0.0 : Double.parseDouble(item.goodVolumeMax);
        // Weight is skipped only when both bounds are zero.
        boolean showWeight = !(goodWeightMin == 0 && goodWeightMax == 0);
        if (showWeight) {
            // For example, min "1.5" and max "3" print "1.5-3" plus the unit, while equal bounds
            // print only the max.
            if (new BigDecimal(goodWeightMin).compareTo(new BigDecimal(goodWeightMax)) != 0) {
                builder.append(AppHelper.formatNum(item.goodWeightMin)).append("-");
            }
            builder.append(AppHelper.formatNum(item.goodWeightMax)).append("吨");
        }
        // With zero weight and volume min "3", max "3", the summary ends "…，3" plus the volume
        // unit, with no separator before it.
        if (goodVolumeMin != 0 || goodVolumeMax != 0) {
            if (showWeight) builder.append(" | ");
            if (new BigDecimal(goodVolumeMin).compareTo(new BigDecimal(goodVolumeMax)) != 0) {
                builder.append(AppHelper.formatNum(item.goodVolumeMin)).append("-");
            }
            builder.append(AppHelper.formatNum(item.goodVolumeMax)).append("方");
        }
        binding.tvInfo.setText(builder.toString());
    }
}
