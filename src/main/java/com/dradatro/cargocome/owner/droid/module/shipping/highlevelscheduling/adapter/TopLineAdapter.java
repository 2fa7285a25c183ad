/*
 * Lists the top routes, showing a rank badge for the first five rows, then each route as origin →
 * destination and how many times it occurs.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemTopLineBinding;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherCardModel;

public class TopLineAdapter extends BaseQuickAdapter<HLevelDispatcherCardModel.MainRoute, BaseViewHolder> {

    public TopLineAdapter() {
        super(R.layout.item_top_line);
    }

    @Override
    protected void convert(BaseViewHolder holder, HLevelDispatcherCardModel.MainRoute mainRoute) {
        ItemTopLineBinding vb = ItemTopLineBinding.bind(holder.itemView);
        // Positions 0 to 4 map to the five badge images; any later row gets its image cleared so a
        // recycled view does not keep a stale badge.
        switch (holder.getLayoutPosition()) {
            case 0:
                vb.ivRank.setImageResource(R.mipmap.ic_top_1);
                break;
            case 1:
                vb.ivRank.setImageResource(R.mipmap.ic_top_2);
                break;
            case 2:
                vb.ivRank.setImageResource(R.mipmap.ic_top_3);
                break;
            case 3:
                vb.ivRank.setImageResource(R.mipmap.ic_top_4);
                break;
            case 4:
                vb.ivRank.setImageResource(R.mipmap.ic_top_5);
                break;
            default:
                vb.ivRank.setImageDrawable(null);
                break;
        }
        vb.tvLine.setText(mainRoute.originAdr + " → " + mainRoute.destinationAdr);
        // The count is a number concatenated with a suffix, e.g. 12 becomes "12次".
        vb.tvCount.setText(mainRoute.count + "次");
    }
}
