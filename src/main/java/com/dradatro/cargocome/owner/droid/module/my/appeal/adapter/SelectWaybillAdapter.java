/*
 * Binds each carrier order into an item_select_waybill row showing the waybill code, time, driver,
 * route and a cargo summary. Tapping the select button opens the appeal form for that order.
 * formatNumber trims the weights shown in the summary.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemSelectWaybillBinding;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderListModel;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AddAppealActivity;

import java.util.List;

public class SelectWaybillAdapter extends BaseQuickAdapter<CarrierOrderListModel, BaseViewHolder> implements LoadMoreModule {
    public SelectWaybillAdapter(List<CarrierOrderListModel> data) {
        super(R.layout.item_select_waybill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarrierOrderListModel data) {
        ItemSelectWaybillBinding binding = ItemSelectWaybillBinding.bind(holder.itemView);
        binding.tvCarrierOrderCode.setText(data.carrierOrderCode);
        binding.tvCarrierOrderTime.setText(data.shipperOrder_CreationTime);
        binding.tvDriverInfo.setText(String.format("%s | %s", AppHelper.formatName(data.realName, "师傅"), data.phoneNumber));
        binding.tvStartPlace.setText(data.shipperOrder_DeliveryAddressDetail);
        binding.tvEndPlace.setText(data.shipperOrder_ArrivalAddressDetail);
        // The cargo summary is name, packaging, weight range in tons, length and type. For
        // example, weights "5.0" and "8" read as "5-8吨".
        binding.tvCarrierInfo.setText(String.format("%s,%s,%s-%s吨,%s,%s",
                data.shipperOrderGood_Name,
                data.shipperOrderGood_PackagingType,
                formatNumber(data.shipperOrderGood_WeightMin),
                formatNumber(data.shipperOrderGood_WeightMax),
                data.lengthStr,
                data.typeStr));
        binding.btnSelect.setOnClickListener(view -> {
            // Passes the order id so the new appeal refers to this waybill.
            AddAppealActivity.start(getContext(), data.id);
        });
    }

    /**
     * Whole numbers lose their fraction and other values keep one decimal: "5.0" gives "5" and
     * "7.34" gives "7.3". The decimal separator follows the default locale. Text that does not
     * parse, such as "abc", is returned unchanged.
     */
    public static String formatNumber(String weight) {
        try {
            double number = Double.parseDouble(weight);
            // 检查是否为整数
            if (number % 1 == 0) {
                // The narrowing cast caps values above Integer.MAX_VALUE at 2147483647.
                return String.valueOf((int) number);
            } else {
                return String.format("%.1f", number);
            }
        } catch (NumberFormatException e) {
            // 处理输入不是有效数字的情况
            return weight;
        }
    }
}
