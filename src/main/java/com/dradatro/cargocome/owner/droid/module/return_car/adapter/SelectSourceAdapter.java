/*
 * Binds one order row for each OrderModel in a paged list from which the user picks an order. Each
 * row shows the order number, the start and end areas, a goods summary, the vehicle requirement
 * and count, the carriage type, the price and the creation time. The goods summary and the vehicle
 * count both come from the first entry of goodsList only.
 */
package com.dradatro.cargocome.owner.droid.module.return_car.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemSelectSourceBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;

public class SelectSourceAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {

    public SelectSourceAdapter() {
        super(R.layout.item_select_source);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderModel item) {
        ItemSelectSourceBinding binding = ItemSelectSourceBinding.bind(holder.itemView);
        binding.tvOrderNumber.setText("订单编号：" + item.orderCode);
        binding.tvStart.setText(item.deliveryCityAreaStr);
        binding.tvEnd.setText(item.arrivalCityAreaStr);

        StringBuilder builder = new StringBuilder();
        //货物名称
        GoodsListModel goodsListModel = item.goodsList.get(0);
        if (!TextUtils.isEmpty(goodsListModel.name)) {
            builder.append(goodsListModel.name).append("，");
        }
        //包装
        if (!TextUtils.isEmpty(goodsListModel.packagingType)) {
            builder.append(goodsListModel.packagingType).append("，");
        }
        //自定义包装
        if (!TextUtils.isEmpty(goodsListModel.otherPackaging)) {
            builder.append(goodsListModel.otherPackaging).append("，");
        }
        //重量范围
        if (!TextUtils.isEmpty(goodsListModel.weightMax) && Double.parseDouble(goodsListModel.weightMax) != 0) {
            builder.append(AppHelper.format2Zero(Double.valueOf(goodsListModel.weightMax))).append("吨");
        }
        //体积范围
        if (!TextUtils.isEmpty(goodsListModel.volumeMax) && Double.parseDouble(goodsListModel.volumeMax) != 0) {
            // " | " goes between weight and volume only when the text just appended ends in 吨.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '吨') {
                builder.append(" | ");
            }
            builder.append(AppHelper.format2Zero(Double.valueOf(goodsListModel.volumeMax))).append("方");
        }
        binding.tvGoodsInfo.setText(builder.toString());

        binding.tvCarInfo.setText(AppHelper.splitJoint(item.carLengthStr, "，", item.vehicleTypeStr));
        binding.tvCarNum.setText(goodsListModel.needCarCount + "辆车");
        binding.tvType.setText(item.carriageTypeStr);
        // A quote counts as given only when it is non-empty and parses to a value other than 0.
        // Otherwise fixed phone-negotiation text is shown in the primary colour.
        if (!TextUtils.isEmpty(item.quote) && Double.parseDouble(item.quote) != 0) {
            binding.tvPrice2.setText(String.format("%s%s", AppHelper.formatMoney(item.quote), item.quoteUnitStr));
            binding.tvPrice2.setTextColor(getContext().getColor(R.color.color_FA5151));
        } else {
            binding.tvPrice2.setText("电议");
            binding.tvPrice2.setTextColor(getContext().getColor(R.color.colorPrimary));
        }
        // creationTime is shown exactly as received, without reformatting.
        binding.tvTime.setText(item.creationTime);

    }
}
