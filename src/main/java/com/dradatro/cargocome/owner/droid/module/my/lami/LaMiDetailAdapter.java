/*
 * Binds each detail record into an item_lami_detail row, and through LoadMoreModule it gives the
 * hosting fragment load-more paging. The change amount is shown with its sign and colored by that
 * sign.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemLamiDetailBinding;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;

public class LaMiDetailAdapter extends BaseQuickAdapter<LaMIDetailListItem, BaseViewHolder> implements LoadMoreModule {

    public LaMiDetailAdapter() {
        super(R.layout.item_lami_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaMIDetailListItem data) {
        ItemLamiDetailBinding binding = ItemLamiDetailBinding.bind(helper.itemView);
        // Only the first row hides its divider, so no separator sits above the list.
        binding.line.setVisibility(helper.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(data.laMiRecordTypeStr);
        // laMiCount is text. A value like "-5" already carries its sign and shows in color_FA5151,
        // while "5" becomes "+5" in colorPrimary.
        if (data.laMiCount.startsWith("-")) {
            binding.tvLamiChange.setText(data.laMiCount);
            binding.tvLamiChange.setTextColor(AppHelper.getColor(R.color.color_FA5151));
        } else {
            binding.tvLamiChange.setText("+" + data.laMiCount);
            binding.tvLamiChange.setTextColor(AppHelper.getColor(R.color.colorPrimary));
        }
        binding.tvTime.setText(data.creationTime);
    }
}
