/*
 * Binds each income transaction row. It shows the type, the amount with a "+" sign, order and
 * waybill codes, driver and vehicle, both addresses and the time. It also builds a one-line cargo
 * summary from name, packaging, weight range and volume range.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemInBalanceBinding;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;

import java.math.BigDecimal;

/**
 * Implementing LoadMoreModule is what makes getLoadMoreModule available to a paging list.
 */
public class BalanceInAdapter extends BaseQuickAdapter<BalanceDetailListRsp.TransactionItem, BaseViewHolder> implements LoadMoreModule {

    public BalanceInAdapter() {
        super(R.layout.item_in_balance);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceDetailListRsp.TransactionItem item) {
        // The binding is re-created from the recycled itemView on every bind, so no view state is
        // kept between items.
        ItemInBalanceBinding binding = ItemInBalanceBinding.bind(holder.itemView);
        binding.tvTitle.setText(item.transactionTypeStr);
        binding.tvChange.setText("+" + AppHelper.formatMoney(item.actualAmount));
        binding.tvOrderCode.setText(item.orderCode);
        binding.tvWaybillCode.setText(item.carrierOrderCode);
        binding.tvDriverInfo.setText(item.driver + " " + item.carCode + " | " + item.length + " | " + item.vehicleType);
        binding.tvStartPlace.setText(item.deliveryAddress);
        binding.tvEndPlace.setText(item.arrivalAddress);
        binding.tvTime.setText(item.creationTime);
        // The summary reads name, packaging, then weight and/or volume, each part separated by a
        // fixed full-width comma.
        StringBuilder builder = new StringBuilder();
        builder.append(item.goodName).append("，");
        // When the packaging type equals this fixed literal, the free-text goodOtherPackaging is
        // shown instead.
        if (TextUtils.equals(item.goodPackagingType, "其他")) {
            builder.append(item.goodOtherPackaging);
        } else {
            builder.append(item.goodPackagingType);
        }
        builder.append("，");
        // An empty or null string counts as 0, so a missing bound behaves like a zero bound.
        double goodWeightMin = TextUtils.isEmpty(item.goodWeightMin) ? 0.0 : Double.parseDouble(item.goodWeightMin);
        double goodWeightMax = TextUtils.isEmpty(item.goodWeightMax) ? 0.0 : Double.parseDouble(item.goodWeightMax);
        double goodVolumeMin = TextUtils.isEmpty(item.goodVolumeMin) ? 0.0 : Double.parseDouble(item.goodVolumeMin);
        double goodVolumeMax = TextUtils.isEmpty(item.goodVolumeMax) ? 0.0 : Double.parseDouble(item.goodVolumeMax);
        // Weight is left out only when both bounds are zero.
        boolean showWeight = !(goodWeightMin == 0 && goodWeightMax == 0);
        if (showWeight) {
            // Unequal bounds print a range and equal bounds print one value. For example, min "2"
            // and max "5" give "2-5" plus the unit, while "5" and "5" give "5" plus the unit.
            if (new BigDecimal(goodWeightMin).compareTo(new BigDecimal(goodWeightMax)) != 0) {
                builder.append(AppHelper.formatNum(item.goodWeightMin)).append("-");
            }
            builder.append(AppHelper.formatNum(item.goodWeightMax)).append("吨");
        }
        if (goodVolumeMin != 0 || goodVolumeMax != 0) {
            // The separator appears only when a weight part precedes the volume.
            if (showWeight) builder.append(" | ");
            if (new BigDecimal(goodVolumeMin).compareTo(new BigDecimal(goodVolumeMax)) != 0) {
                builder.append(AppHelper.formatNum(item.goodVolumeMin)).append("-");
            }
            builder.append(AppHelper.formatNum(item.goodVolumeMax)).append("方");
        }
        binding.tvInfo.setText(builder.toString());
    }
}
