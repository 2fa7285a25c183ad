/*
 * Binds each dispatcher result record into one row of a load-more list. A row shows a name and
 * phone line, a car summary, the quote with its unit, two deposit blocks, a win badge, a time and
 * the dispatcher text. BaseQuickAdapter inflates the item layout and calls convert for every row
 * it shows, and convert rebinds the generated view binding to the row view each time. The shipper
 * deposit and the platform deposit follow the same display rule, so a change to one block usually
 * belongs in the other as well.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemInviteGoodsDispatcherResultBinding;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;

public class InviteGoodsDispatcherResultAdapter extends BaseQuickAdapter<HLevelDispatcherResultModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * The layout resource is handed to the base class, which inflates it for each new row; the
     * adapter keeps no state of its own, so each row depends only on the item passed to convert.
     */
    public InviteGoodsDispatcherResultAdapter() {
        super(R.layout.item_invite_goods_dispatcher_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, HLevelDispatcherResultModel item) {
        // Binding to itemView looks up the row's child views. Row views are reused for other
        // items, which is why every branch below sets visibility and style in both directions
        // instead of relying on layout defaults.
        ItemInviteGoodsDispatcherResultBinding binding = ItemInviteGoodsDispatcherResultBinding.bind(helper.itemView);

        // AppHelper.formatName gets "师傅" as its second argument, and the formatted name and
        // formatted phone are joined with " | ".
        binding.tvName.setText(AppHelper.formatName(item.realName, "师傅") + " | " + AppHelper.formatPhoneNumber(item.phoneNumber));

        // The final cut removes whichever separator was appended last. For example, code "A1"
        // and type "厢式" build "A1   厢式 · " and end as "A1   厢式".
        StringBuilder carInfo = new StringBuilder();
        int cut = 0;
        if (!TextUtils.isEmpty(item.code)) {
            carInfo.append(item.code).append("   ");
            cut = 3;
        }
        if (!TextUtils.isEmpty(item.lengthStr)) {
            carInfo.append(item.lengthStr).append("·");
            cut = 1;
        }
        if (!TextUtils.isEmpty(item.typeStr)) {
            carInfo.append(item.typeStr).append(" · ");
            cut = 3;
        }
        // With all three parts empty nothing was appended and cut is still 0, so the row gets an
        // empty string.
        if (carInfo.length() > 0) {
            carInfo.delete(carInfo.length() - cut, carInfo.length());
        }
        binding.tvCarInfo.setText(carInfo.toString());

        // The quotation goes through AppHelper.formatMoney, and the unit string is appended
        // directly after it with no separator.
        binding.tvQuote.setText(AppHelper.formatMoney(item.quotation) + item.quotationUnitStr);

        // A deposit of zero or less counts as not charged: the amount reads "不收取" and the status
        // pill is hidden.
        if (item.shipperDeposit > 0) {
            binding.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(item.shipperDeposit)) + "元");

            // The emptiness check also keeps null out of the string switch below, since switching
            // on a null String throws NullPointerException.
            if (!TextUtils.isEmpty(item.shipperDepositTradeStatus)) {
                binding.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                binding.tvEarnestMoneyStatus.setText(item.shipperDepositTradeStatus);

                // Only the statuses "已缴纳" and "已退还" get the primary color and primary outline; any
                // other non-empty status text falls to the orange style.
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

        // This block applies the same rule as the shipper deposit to the platform deposit amount
        // and its own status view.
        if (item.plantformDeposit > 0) {
            binding.tvPlatformMoney.setText(AppHelper.formatMoney(String.valueOf(item.plantformDeposit)) + "元");

            if (!TextUtils.isEmpty(item.plantformDepositTradeStatus)) {
                binding.tvPlatformMoneyStatus.setVisibility(View.VISIBLE);
                binding.tvPlatformMoneyStatus.setText(item.plantformDepositTradeStatus);

                switch (item.plantformDepositTradeStatus) {
                    case "已缴纳":
                    case "已退还":
                        binding.tvPlatformMoneyStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
                        binding.tvPlatformMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_primary_r2);
                        break;
                    default:
                        binding.tvPlatformMoneyStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                        binding.tvPlatformMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_orange_r2);
                        break;
                }
            } else {
                binding.tvPlatformMoneyStatus.setVisibility(View.GONE);
            }
        } else {
            binding.tvPlatformMoney.setText("不收取");
            binding.tvPlatformMoneyStatus.setVisibility(View.GONE);
        }

        // The badge is set visible or gone on every bind, so a reused row never keeps another
        // record's badge.
        binding.ivWinBid.setVisibility(item.isWinBidding ? View.VISIBLE : View.GONE);

        binding.tvTime.setText(item.creationTime);

        binding.tvDispatcher.setText(item.hLevelDispatcher);
    }
}
