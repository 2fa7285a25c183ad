/*
 * Binds each bounty record into a row of a paging list, showing its time, title and a formatted
 * amount that gets a "+" when positive. The amount colour depends on the flag given to the
 * constructor, and the divider is hidden on the last row. Load-more support comes from
 * implementing LoadMoreModule.
 */
package com.dradatro.cargocome.owner.droid.module.act.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemRedPacketRecordBinding;
import com.dradatro.cargocome.owner.droid.model.lami.NewYearBountyRsp;

public class RedPackRecordAdapter extends BaseQuickAdapter<NewYearBountyRsp, BaseViewHolder>
        implements LoadMoreModule {
    private boolean mIsRecord;

    public RedPackRecordAdapter(boolean isRecord) {
        super(R.layout.item_red_packet_record);
        this.mIsRecord = isRecord;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewYearBountyRsp item) {
        ItemRedPacketRecordBinding binding = ItemRedPacketRecordBinding.bind(holder.itemView);
        binding.tvTime.setText(item.creationTime);
        binding.tvTitle.setText(item.bonusPoolTypeStr);

        // Only amounts above zero get the "+" prefix, so 5 shows as "+" plus formatMoney(5), while
        // zero and negative amounts show formatMoney's output unchanged.
        if (item.amount > 0) {
            binding.tvAmount.setText("+" + AppHelper.formatMoney(item.amount));
        } else {
            binding.tvAmount.setText(AppHelper.formatMoney(item.amount));
        }

        binding.tvAmount.setTextColor(AppHelper.getColor(mIsRecord ? R.color.colorPrimary : R.color.textColorPrimary));
        // The divider is hidden on the last row: with 3 items, position 2 equals size minus one
        // and becomes INVISIBLE. INVISIBLE keeps the row's height, and both outcomes are set
        // because rows are recycled.
        binding.view.setVisibility(holder.getAbsoluteAdapterPosition() == (getData().size() - 1)?
                View.INVISIBLE : View.VISIBLE);
    }
}
