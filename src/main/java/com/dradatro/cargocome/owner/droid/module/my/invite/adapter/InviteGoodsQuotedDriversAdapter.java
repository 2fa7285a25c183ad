/*
 * Binds each quotation record into a row of a load-more list of drivers who quoted. A row shows
 * the name and phone, a car summary, the price with its unit, one deposit block, an assigned badge
 * and a time string. The row logic mirrors InviteGoodsDispatcherResultAdapter, but it reads the
 * quotation field names and has a single deposit block, driven by deposit and
 * shipperDepositTradeStatus.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemInviteGoodsQuotedDriversBinding;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;

public class InviteGoodsQuotedDriversAdapter extends BaseQuickAdapter<QuotationListModel, BaseViewHolder> implements LoadMoreModule {

    public InviteGoodsQuotedDriversAdapter() {
        super(R.layout.item_invite_goods_quoted_drivers);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationListModel item) {
        // Row views are reused, so each view below is set on every pass, with visibility set in
        // both directions.
        ItemInviteGoodsQuotedDriversBinding binding = ItemInviteGoodsQuotedDriversBinding.bind(helper.itemView);

        // The driver name goes through AppHelper.formatName with "师傅" as its second argument and
        // is joined to the formatted phone with " | ".
        binding.tvName.setText(AppHelper.formatName(item.driverName, "师傅") + " | " + AppHelper.formatPhoneNumber(item.driverPhone));

        // The final cut removes whichever separator was appended last. For
        // example, "A1" and "厢式" give "A1   厢式 · ", which ends as "A1   厢式".
        StringBuilder carInfo = new StringBuilder();
        int cut = 0;
        if (!TextUtils.isEmpty(item.carCode)) {
            carInfo.append(item.carCode).append("   ");
            cut = 3;
        }
        if (!TextUtils.isEmpty(item.carLength)) {
            carInfo.append(item.carLength).append("·");
            cut = 1;
        }
        if (!TextUtils.isEmpty(item.vehicleType)) {
            carInfo.append(item.vehicleType).append(" · ");
            cut = 3;
        }
        if (carInfo.length() > 0) {
            carInfo.delete(carInfo.length() - cut, carInfo.length());
        }
        binding.tvCarInfo.setText(carInfo.toString());

        // The price is formatted by AppHelper.formatMoney, and unitStr is appended right after it.
        binding.tvQuote.setText(AppHelper.formatMoney(item.price) + item.unitStr);

        // A deposit of zero or less shows "不收取" and hides the status pill.
        if (item.deposit > 0) {
            binding.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(item.deposit)) + "元");

            // Checking emptiness first keeps null out of the string switch, which would throw
            // NullPointerException on null.
            if (!TextUtils.isEmpty(item.shipperDepositTradeStatus)) {
                binding.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                binding.tvEarnestMoneyStatus.setText(item.shipperDepositTradeStatus);

                // Only "已缴纳" and "已退还" get the primary color and outline; any other non-empty
                // status text gets the orange style.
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

        // The badge follows isAssigned and is set gone when it is false.
        binding.ivWinBid.setVisibility(item.isAssigned ? View.VISIBLE : View.GONE);

        binding.tvEstimatedTime.setText(item.time);
    }
}
