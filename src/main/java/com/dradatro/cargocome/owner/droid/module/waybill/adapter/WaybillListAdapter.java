/*
 * Binds one waybill summary row: driver avatar and name, badges, a vehicle line, a coloured
 * status, loading place and time window, destination, goods description and freight. Each part is
 * built from fields of CarrierOrderListModel in a single convert pass. AppHelper does the
 * formatting of names, dates, numbers and money. The class also mixes in LoadMoreModule for the
 * paged list.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemWaybillBinding;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderListModel;

import java.math.BigDecimal;

/**
 * Implementing LoadMoreModule enables BaseQuickAdapter's load-more support, so the list can page
 * in more orders.
 */
public class WaybillListAdapter extends BaseQuickAdapter<CarrierOrderListModel, BaseViewHolder> implements LoadMoreModule {

    public WaybillListAdapter() {
        super(R.layout.item_waybill);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CarrierOrderListModel item) {
        ItemWaybillBinding binding = ItemWaybillBinding.bind(holder.itemView);
        // If the avatar URL fails to load, Glide shows the ic_driver_avatar placeholder instead.
        Glide.with(getContext()).load(item.userAvatarsImage).error(R.mipmap.ic_driver_avatar).into(binding.sivAvatar);
        binding.tvName.setText(AppHelper.formatName(item.realName, "师傅"));
        binding.ivAuthentication.setVisibility(item.isReal ? View.VISIBLE : View.GONE);
        binding.ivReviewedAndCertified.setVisibility(item.realNameStatus ? View.VISIBLE : View.GONE);
        // Only non-empty code, length and type parts are added, each followed by " | ".
        StringBuilder carInfoBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.code)) {
            carInfoBuilder.append(item.code).append(" | ");
        }
        if (!TextUtils.isEmpty(item.lengthStr)) {
            carInfoBuilder.append(String.valueOf(item.lengthStr)).append(" | ");
        }
        if (!TextUtils.isEmpty(item.typeStr)) {
            carInfoBuilder.append(item.typeStr).append(" | ");
        }
        // Cuts off the trailing three-character " | " separator. For example, code "A" and type
        // "B" build "A | B | ", which becomes "A | B". If every part is empty, the builder stays
        // empty and nothing is deleted.
        if (carInfoBuilder.length() > 0) {
            carInfoBuilder.delete(carInfoBuilder.length() - 3, carInfoBuilder.length());
        }
        binding.tvCarInfo.setText(carInfoBuilder.toString());

        // Status 1 is awaiting shipment (orange), 2 is cancelled (grey), 3 is completed (green), 4
        // is shipped (green), and any other value is unknown (grey). tvLocation can be selected
        // only for 3 and 4, and then only when the service fee flag is true.
        switch (item.status) {
            case 1:
                binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_FF8F1F)));
                binding.tvStatus.setText("待发货");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                binding.tvLocation.setSelected(false);
                break;
            case 2:
                binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                binding.tvStatus.setText("已取消");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                binding.tvLocation.setSelected(false);
                break;
            case 3:
                binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                binding.tvStatus.setText("已完成");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                binding.tvLocation.setSelected(item.shipperOrder_IsPayServiceFee);
                break;
            case 4:
                binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                binding.tvStatus.setText("已发货");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                binding.tvLocation.setSelected(item.shipperOrder_IsPayServiceFee);
                break;
            default:
                binding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                binding.tvStatus.setText("未知");
                binding.tvStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                binding.tvLocation.setSelected(false);
                break;
        }

        binding.tvStartPlace.setText(item.shipperOrder_DeliveryAddressDetail);
        // Both loading times are converted from "yyyy-MM-dd HH:mm:ss" to the shorter "MM-dd
        // HH:mm".
        String starttime = AppHelper.formatDateWithPattern(item.shipperOrder_LoadingTimeStart, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        String endTime = AppHelper.formatDateWithPattern(item.shipperOrder_LoadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        StringBuilder startInfoBuilder = new StringBuilder();
        startInfoBuilder.append(item.shipperOrder_DeliveryAreaStr).append(" ").append("预计");
        // There are four cases. With no end time, the text reads start plus "装货" (load). With
        // equal times, only the start is shown. With the same "MM-dd" prefix (the first 5 chars),
        // only the end's time part is added, for example "<start> ~ 18:00". Otherwise both full
        // values are shown.
        if (TextUtils.isEmpty(endTime)) {
            startInfoBuilder.append(starttime);
            startInfoBuilder.append("装货");
        } else if (TextUtils.equals(starttime, endTime)) {
            startInfoBuilder.append(starttime);
        } else if (TextUtils.equals(starttime.substring(0, 5), endTime.substring(0, 5))) {
            startInfoBuilder.append(starttime).append(" ~ ").append(endTime.substring(6));
        } else {
            startInfoBuilder.append(starttime).append(" ~ ").append(endTime);
        }
        binding.tvStartInfo.setText(startInfoBuilder.toString());

        binding.tvEndPlace.setText(item.shipperOrder_ArrivalAddressDetail);
        binding.tvEndInfo.setText(item.shipperOrder_ArrivalAreaStr);

        StringBuilder infoBuilder = new StringBuilder();
        // The goods text is the name, then the packaging, then weight and volume, with the first
        // parts separated by Chinese commas.
        infoBuilder.append(item.shipperOrderGood_Name).append("，");
        // When the packaging type is "其他" (other), the free-text packaging entered by the user is
        // shown instead.
        if (TextUtils.equals(item.shipperOrderGood_PackagingType, "其他")) {
            infoBuilder.append(item.shipperOrderGood_OtherPackaging);
        } else {
            infoBuilder.append(item.shipperOrderGood_PackagingType);
        }
        infoBuilder.append("，");
        // Empty strings count as 0. Non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        double weightMin = TextUtils.isEmpty(item.shipperOrderGood_WeightMin) ? 0 : Double.parseDouble(item.shipperOrderGood_WeightMin);
        double weightMax = TextUtils.isEmpty(item.shipperOrderGood_WeightMax) ? 0 : Double.parseDouble(item.shipperOrderGood_WeightMax);
        double volumeMin = TextUtils.isEmpty(item.shipperOrderGood_VolumeMin) ? 0 : Double.parseDouble(item.shipperOrderGood_VolumeMin);
        double volumeMax = TextUtils.isEmpty(item.shipperOrderGood_VolumeMax) ? 0 : Double.parseDouble(item.shipperOrderGood_VolumeMax);
        boolean flag = false;
        // Weight is shown when either bound is non-zero. Unequal bounds print as "min-max吨" and
        // equal bounds print only the max. For example, "10" and "20" give formatNum("10") + "-" +
        // formatNum("20") + "吨".
        if (weightMin != 0 || weightMax != 0) {
            BigDecimal bigDecimal1 = new BigDecimal(weightMin);
            BigDecimal bigDecimal2 = new BigDecimal(weightMax);
            // compareTo checks numeric equality only, so values that differ in scale but are
            // numerically equal still count as a single value.
            if (bigDecimal1.compareTo(bigDecimal2) != 0) {
                infoBuilder.append(AppHelper.formatNum(item.shipperOrderGood_WeightMin)).append("-");
            }
            infoBuilder.append(AppHelper.formatNum(item.shipperOrderGood_WeightMax)).append("吨");
            // flag records that a weight was written, so the volume part knows it needs a " | "
            // separator in front.
            flag = true;
        }

        // Volume uses the same min/max rule as weight, with the unit "方" (cubic metres). If both
        // volumes are zero, nothing is appended after the packaging comma.
        if (volumeMin != 0 || volumeMax != 0) {
            if (flag) {
                infoBuilder.append(" | ");
            }
            BigDecimal bigDecimal1 = new BigDecimal(volumeMin);
            BigDecimal bigDecimal2 = new BigDecimal(volumeMax);
            if (bigDecimal1.compareTo(bigDecimal2) != 0) {
                infoBuilder.append(AppHelper.formatNum(item.shipperOrderGood_VolumeMin)).append("-");
            }
            infoBuilder.append(AppHelper.formatNum(item.shipperOrderGood_VolumeMax)).append("方");
        }

        binding.tvInfo.setText(infoBuilder.toString());
        // The freight is the formatted quotation followed directly by its unit text, with no space
        // between them.
        binding.tvFreight.setText(AppHelper.formatMoney(item.quotation) + item.quotationUnitStr);
    }
}
