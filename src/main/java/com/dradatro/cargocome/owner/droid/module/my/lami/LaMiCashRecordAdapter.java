/*
 * Binds each LaMiWithdrawRecordListRsp into an item_lami_cash_record row, picking the title and
 * count color from laMiRecordStatus and masking the account; LoadMoreModule lets the list load
 * further records as it scrolls.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemLamiCashRecordBinding;
import com.dradatro.cargocome.owner.droid.model.lami.LaMiWithdrawRecordListRsp;

public class LaMiCashRecordAdapter extends BaseQuickAdapter<LaMiWithdrawRecordListRsp, BaseViewHolder> implements LoadMoreModule {
    public LaMiCashRecordAdapter() {
        super(R.layout.item_lami_cash_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, LaMiWithdrawRecordListRsp rsp) {
        ItemLamiCashRecordBinding binding = ItemLamiCashRecordBinding.bind(holder.itemView);

        // The divider is hidden only for the first row, so there is no line above the top item.
        binding.line.setVisibility(holder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        // Statuses 2, 3 and 6 each get their own title; any other value shows the generic
        // withdraw-to-account title.
        if (rsp.laMiRecordStatus == 2) {
            binding.tvTitle.setText("提现成功");
        } else if (rsp.laMiRecordStatus == 3) {
            binding.tvTitle.setText("提现失败");
        } else if (rsp.laMiRecordStatus == 6) {
            binding.tvTitle.setText("提现中");
        } else {
            binding.tvTitle.setText("提现到支付宝");
        }

        // Status 3, the one titled as failed, shows the count in the secondary color; every other
        // status uses the primary color.
        if (rsp.laMiRecordStatus == 3) {
            binding.tvLamiChange.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        } else {
            binding.tvLamiChange.setTextColor(AppHelper.getColor(R.color.colorPrimary));
        }

        // The account is trimmed, then passed through hidePhoneNumber for display; the name is
        // trimmed too, while count and time are shown as received.
        binding.tvAliAccount.setText(AppHelper.hidePhoneNumber(rsp.aliPayAccount.trim()));
        binding.tvLamiChange.setText(rsp.laMiCount);
        binding.tvName.setText(rsp.payee.trim());

        // The amount goes through AppHelper.formatMoney and gets the currency unit appended.
        binding.tvAmount.setText(AppHelper.formatMoney(rsp.laMiAmount) + "元");
        binding.tvTime.setText(rsp.creationTime);
    }
}
