/*
 * Binds each transaction row. It shows the creation time, a title built from the type and status
 * text, a top divider hidden on the first row, and a signed, colored amount. The sign depends on
 * whether actualAmount starts with a minus, and the color on whether the status text reports
 * success or unfreezing.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemBalanceAllBinding;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;

public class BalanceAllAdapter extends BaseQuickAdapter<BalanceDetailListRsp.TransactionItem, BaseViewHolder> implements LoadMoreModule {

    public BalanceAllAdapter() {
        super(R.layout.item_balance_all);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceDetailListRsp.TransactionItem item) {

        // Binds the holder's existing view rather than inflating a new one, so a recycled row is
        // only refilled.
        ItemBalanceAllBinding binding = ItemBalanceAllBinding.bind(holder.itemView);

        // Hides the divider on position 0 so that lines appear only between rows.
        binding.line.setVisibility(holder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        // For every type except the literal deposit-income text, the status is appended without
        // its first two characters, and only when it is longer than two. For example, type "T"
        // with status "ABCD" gives "TCD", while a status of "AB" or an empty one gives just "T".
        if (!TextUtils.equals("订金收入", item.transactionTypeStr)) {
            binding.tvTitle.setText(String.format("%s%s", item.transactionTypeStr, !TextUtils.isEmpty(item.transactionStatusStr) && item.transactionStatusStr.length()>2?item.transactionStatusStr.substring(2):""));
        } else {
            // Deposit income keeps the whole status string; a null status would print as "null"
            // through String.format.
            binding.tvTitle.setText(String.format("%s%s", item.transactionTypeStr,item.transactionStatusStr));
        }

        binding.tvTime.setText(item.creationTime);

        // actualAmount and transactionStatusStr must be non-null here, because startsWith and
        // contains are called on them directly. A negative amount keeps its own minus sign, while
        // a positive one gets an explicit plus.
        if (item.actualAmount.startsWith("-")) {
            binding.tvChange.setText(AppHelper.formatMoney(item.actualAmount));

            // An outgoing amount is shown in red only when the status contains the success text;
            // otherwise it uses the secondary color.
            if (item.transactionStatusStr.contains("成功")) {
                binding.tvChange.setTextColor(AppHelper.getColor(R.color.color_FA5151));
            } else {
                binding.tvChange.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }

        } else {
            binding.tvChange.setText(String.format("+%s", AppHelper.formatMoney(item.actualAmount)));

            // An incoming amount uses the primary color when the status reports success or
            // unfreezing, and the secondary color otherwise.
            if (item.transactionStatusStr.contains("成功") || item.transactionStatusStr.contains("解冻")){
                binding.tvChange.setTextColor(AppHelper.getColor(R.color.colorPrimary));
            }else {
                binding.tvChange.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }

        }
    }


}
