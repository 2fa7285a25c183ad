/*
 * Binds one return-trip listing row for each TravelRegisterListModel in a paged list. The base
 * adapter inflates the row layout and calls convert for each item it shows. Each row gets the
 * route, carriage-type badge, booking button, price, vehicle and load summary, loading time,
 * avatar and driver identity. Rows are recycled, so each branch below sets every property it
 * touches in both states, and a previous item's styling never carries over.
 */
package com.dradatro.cargocome.owner.droid.module.return_car.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemReturnCarBinding;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;

public class ReturnCarAdapter extends BaseQuickAdapter<TravelRegisterListModel, BaseViewHolder> implements LoadMoreModule {

    public ReturnCarAdapter() {
        super(R.layout.item_return_car);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder holder, TravelRegisterListModel item) {
        ItemReturnCarBinding binding = ItemReturnCarBinding.bind(holder.itemView);
        //起始地
        binding.tvStart.setText(AppHelper.splitJoint(item.deliveryProvinceStr, item.deliveryCityStr));
        //终点地
        binding.tvEnd.setText(AppHelper.splitJoint(item.arrivalProvinceStr, item.arrivalCityStr));
        //整车或零担
        if (item.carriageType == 1) {
            binding.tvType.setText(item.carriageTypeStr);
            binding.tvType.setTextColor(getContext().getColor(R.color.colorPrimary));
            binding.tvType.setBackgroundResource(R.drawable.shape_rect_green_stroke_primary_r2);
        } else {
            binding.tvType.setText(item.carriageTypeStr);
            binding.tvType.setTextColor(getContext().getColor(R.color.color_FF8F1F));
            binding.tvType.setBackgroundResource(R.drawable.shape_rect_orange_stroke_orange_r2);
        }
        // The booking button switches label and background together, so a recycled row always
        // shows a matching pair.
        if (!item.isReservation) {
            binding.tvBookCarNow.setText("立即订车");
            binding.tvBookCarNow.setBackgroundResource(R.drawable.shape_rect_primary_r4);
        } else {
            binding.tvBookCarNow.setText("预定中");
            binding.tvBookCarNow.setBackgroundResource(R.drawable.shape_rect_orange_r4);
        }
        // A driverQuote of 0 means no price was given, so fixed text replaces the amount. tvPrice1
        // and tvPrice2 change colour together so the label matches the value.
        if (item.driverQuote != 0) {
            binding.tvPrice2.setText(String.format("%s%s", AppHelper.formatMoney(item.driverQuote), item.driverQuoteUnitStr));
            binding.tvPrice1.setTextColor(getContext().getColor(R.color.color_FA5151));
            binding.tvPrice2.setTextColor(getContext().getColor(R.color.color_FA5151));
        } else {
            binding.tvPrice2.setText("运费电议");
            binding.tvPrice1.setTextColor(getContext().getColor(R.color.colorPrimary));
            binding.tvPrice2.setTextColor(getContext().getColor(R.color.colorPrimary));
        }

        // Builds the summary from the parts that are present. Length and type each end in a
        // full-width comma, weight ends in 吨 and volume ends in 方.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.carLengthStr)) {
            builder.append(item.carLengthStr).append("，");
        }
        if (!TextUtils.isEmpty(item.vehicleTypeStr)) {
            builder.append(item.vehicleTypeStr).append("，");
        }
        if (item.weight != 0) {
            builder.append(AppHelper.format2Zero(item.weight)).append("吨");
        }
        if (item.volume != 0) {
            // The " | " separator is added only when the last character is 吨, which means a weight
            // was appended. With length L, type T, weight W and volume V the text reads L，T，W吨 |
            // V方. Without a weight, the volume follows the comma directly.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '吨') {
                builder.append(" | ");
            }
            builder.append(AppHelper.format2Zero(item.volume)).append("方");
        }
        binding.tvUnitInfo.setText(builder);

        // The suffix is appended to loadingTimeEnd before splitJoint joins it with the start time
        // and the separator.
        binding.tvTime.setText(AppHelper.splitJoint(item.loadingTime, "至", item.loadingTimeEnd + "可装货"));


        //头像
        Glide.with(getContext()).load(item.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(binding.sivAvatar);


        // Verified drivers show the authentication icon, the car code and a formatted name whose
        // suffix depends on whether creatorName is empty. Other drivers hide both views and show
        // 司机 followed by the last four characters of creatorPhone.
        if (item.isReal == 1) {
            binding.ivAuthentication.setVisibility(View.VISIBLE);
            binding.tvCarCode.setText(item.carCode);
            binding.tvCarCode.setVisibility(View.VISIBLE);
            binding.tvDriverName.setText(AppHelper.formatName(item.creatorName,
                    TextUtils.isEmpty(item.creatorName) ? "司机 " : "师傅"));
        } else {
            binding.ivAuthentication.setVisibility(View.GONE);
            binding.tvCarCode.setText(item.carCode);
            binding.tvCarCode.setVisibility(View.GONE);
            binding.tvDriverName.setText("司机" + item.creatorPhone.substring(item.creatorPhone.length() - 4));
        }

    }
}
