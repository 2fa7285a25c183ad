/*
 * Binds one driver quotation row for each QuotationListModel in a paged list. It shows the
 * driver's identity and record, a car description, certification tags, the unit price and
 * estimated total, the deposit with its payment status, and the quotation status. The row's action
 * controls are shown only for active quotations. Every branch sets both the visible and the hidden
 * state of the views it changes, so recycled rows do not keep stale content.
 */
package com.dradatro.cargocome.owner.droid.module.return_car.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemReturnCarOrderBinding;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;

public class ReturnCarOrderAdapter extends BaseQuickAdapter<QuotationListModel, BaseViewHolder> implements LoadMoreModule {

    public ReturnCarOrderAdapter() {
        super(R.layout.item_return_car_order);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuotationListModel item) {
        ItemReturnCarOrderBinding binding = ItemReturnCarOrderBinding.bind(holder.itemView);
        //头像
        Glide.with(getContext()).load(item.userAvatarsImage).error(R.mipmap.ic_driver_avatar).into(binding.sivAvatar);
        //认证
        if (item.isReal == 1) {
            binding.tvPositiveReviewRate.setText("好评" + AppHelper.formatMoney(item.positiveRate) + "%");
            binding.tvCarrierBillsNum.setText("承运" + item.carrierOrderCount + "单");
            binding.tvPhone.setVisibility(View.GONE);
            binding.tvPositiveReviewRate.setVisibility(View.VISIBLE);
            binding.tvCarrierBillsNum.setVisibility(View.VISIBLE);
            binding.tvDriverEvaluation.setVisibility(View.VISIBLE);
            binding.tvName.setText(AppHelper.formatName(item.driverName,
                    TextUtils.isEmpty(item.driverName) ? "司机 " : "师傅"));
        } else {
            //未认证
            binding.tvPhone.setText(item.driverPhone.substring(item.driverPhone.length() - 4));
            binding.tvPositiveReviewRate.setVisibility(View.GONE);
            binding.tvCarrierBillsNum.setVisibility(View.GONE);
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvDriverEvaluation.setVisibility(View.GONE);
            binding.tvName.setText("司机");
        }
        // The car code is followed by a space, and length and type are each followed by " · ". A
        // trailing " · " is then removed. For example, code C and length L with no type gives "C L
        // · ", which is trimmed to "C L".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.carCode)) {
            builder.append(item.carCode).append(" ");
        }
        if (!TextUtils.isEmpty(item.carLength)) {
            builder.append(item.carLength).append(" · ");
        }
        if (!TextUtils.isEmpty(item.vehicleType)) {
            builder.append(item.vehicleType).append(" · ");
        }
        if (builder.toString().endsWith(" · ")) {
            // The 3 deleted characters are exactly the length of the " · " separator.
            builder.delete(builder.length() - 3, builder.length());
        }
        binding.tvCarInfo.setText(builder.toString());

        // The tag row appears if either flag is set, and each icon inside it follows its own flag.
        // The car description is shown only together with the tag row.
        if (item.isReal == 1 || item.realNameStatus == 1) {
            binding.llTag.setVisibility(View.VISIBLE);
            binding.ivAuthentication.setVisibility(item.isReal == 1 ? View.VISIBLE : View.GONE);
            binding.ivReviewedAndCertified.setVisibility(item.realNameStatus == 1 ? View.VISIBLE : View.GONE);
            binding.tvCarInfo.setVisibility(View.VISIBLE);
        } else {
            binding.llTag.setVisibility(View.GONE);
            binding.tvCarInfo.setVisibility(View.GONE);
        }


        String unit = null;
        // quoteUnit 1, 2 and 3 select per-ton, per-cubic-metre and per-vehicle pricing.
        switch (item.quoteUnit) {
            case 1:
                unit = "元/吨";
                break;
            case 2:
                unit = "元/方";
                break;
            case 3:
                unit = "元/车";
                break;

        }
        binding.tvQuote.setText(AppHelper.formatMoney(item.quote) + unit);
        // The text is cleared explicitly when there is no estimate, so a recycled row does not
        // show an earlier item's total.
        if (TextUtils.isEmpty(item.estimatedTotalQuote)) {
            binding.tvEstimatedTotalQuote.setText(null);
        } else {
            binding.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(item.estimatedTotalQuote) + "元");
        }
        // A deposit above 0 shows the amount and, if a trade status exists, a status tag. A
        // deposit of 0 or less shows fixed not-charged text and hides the tag.
        if (item.deposit > 0) {
            binding.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(item.deposit)) + "元");
            if (!TextUtils.isEmpty(item.shipperDepositTradeStatus)) {
                binding.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                binding.tvEarnestMoneyStatus.setText(item.shipperDepositTradeStatus);
                // The paid and refunded statuses get the primary-coloured tag. Any other status
                // text gets the orange one.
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
        // Only status 1 gets the primary styling and shows the re-quote and cancel controls. Every
        // other status gets grey styling with both controls hidden. statusStr is set in either
        // case.
        if (item.status == 1) {
            binding.tvStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
            binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_ECFFF9));
            binding.rlReQuote.setVisibility(View.VISIBLE);
            binding.rlCancelOrder.setVisibility(View.VISIBLE);

        } else {
            binding.tvStatus.setTextColor(getContext().getColor(R.color.grey_767676));
            binding.tvStatus.setBackgroundTintList(getContext().getColorStateList(R.color.color_F3F5F9));
            binding.rlReQuote.setVisibility(View.GONE);
            binding.rlCancelOrder.setVisibility(View.GONE);
        }
        binding.tvStatus.setText(item.statusStr);
    }


}
