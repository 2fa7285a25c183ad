/*
 * Binds one order row in a list for choosing a shipment source. It shows code, creation time and
 * route, a one-line goods summary, and an apply label. The summary is built from the first goods
 * entry only. Its pattern is "name，packaging，weight | volume，car length，vehicle type", and weight
 * or volume are left out when zero.
 */
package com.dradatro.cargocome.owner.droid.module.msg.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemChooseShippingSourceBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;

import java.math.BigDecimal;

public class ChooseShippingSourceAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {
    public ChooseShippingSourceAdapter() {
        super(R.layout.item_choose_shipping_source);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ItemChooseShippingSourceBinding binding = ItemChooseShippingSourceBinding.bind(helper.itemView);

        binding.tvOrderCode.setText(item.orderCode);
        binding.tvOrderTime.setText(item.creationTime);

        binding.tvStartPlace.setText(item.deliveryCityAreaStr);
        binding.tvEndPlace.setText(item.arrivalCityAreaStr);

        // The summary stays empty when the order has no goods, so `tvInfo` is cleared for recycled
        // rows.
        StringBuilder sb = new StringBuilder();
        if (item.goodsList != null && !item.goodsList.isEmpty()) {
            GoodsListModel goodsListModel = item.goodsList.get(0);
            sb.append(goodsListModel.name).append("，");
            // The packaging value "其他" is replaced by the free-text `otherPackaging` field.
            if (TextUtils.equals(goodsListModel.packagingType, "其他")) {
                sb.append(goodsListModel.otherPackaging);
            } else {
                sb.append(goodsListModel.packagingType);
            }
            sb.append("，");

            // An empty string counts as 0, so a missing bound behaves like zero in the checks
            // below.
            double minWeight = TextUtils.isEmpty(goodsListModel.weightMin) ? 0 : Double.parseDouble(goodsListModel.weightMin);
            double maxWeight = TextUtils.isEmpty(goodsListModel.weightMax) ? 0 : Double.parseDouble(goodsListModel.weightMax);
            double minVolume = TextUtils.isEmpty(goodsListModel.volumeMin) ? 0 : Double.parseDouble(goodsListModel.volumeMin);
            double maxVolume = TextUtils.isEmpty(goodsListModel.volumeMax) ? 0 : Double.parseDouble(goodsListModel.volumeMax);
            boolean weightFlag = false;

            // Weight is omitted only when both bounds are zero. Equal bounds give a single value
            // and different bounds give a range. For example, min "10" and max "20" give "10-20吨",
            // while both "15" give "15吨". `formatNum` is applied to the original strings, not to
            // the parsed doubles.
            if (!(minWeight == 0 && maxWeight == 0)) {
                if (new BigDecimal(minWeight).compareTo(new BigDecimal(maxWeight)) != 0) {
                    sb.append(AppHelper.formatNum(goodsListModel.weightMin))
                            .append("-");
                }
                sb.append(AppHelper.formatNum(goodsListModel.weightMax))
                        .append("吨");
                weightFlag = true;
            }

            if (!(minVolume == 0 && maxVolume == 0)) {
                // The " | " separator is written only after a weight part, so a volume shown alone
                // has no leading bar.
                if (weightFlag) {
                    sb.append(" | ");
                }
                // Same single-value-or-range rule as weight; for example, min "3" and max "5" give
                // "3-5方".
                if (new BigDecimal(minVolume).compareTo(new BigDecimal(maxVolume)) != 0) {
                    sb.append(AppHelper.formatNum(goodsListModel.volumeMin))
                            .append("-");
                }
                sb.append(AppHelper.formatNum(goodsListModel.volumeMax))
                        .append("方");
            }
            sb.append("，").append(item.carLengthStr).append("，").append(item.vehicleTypeStr);
        }
        binding.tvInfo.setText(sb.toString());

        // Orders that already have an advanced-dispatch application show the "add" wording; the
        // others show the "apply" wording.
        binding.tvApply.setText(item.isHLevelDispatchApply ? "追加高级调度" : "申请高级调度");
    }
}
