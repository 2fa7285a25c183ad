/*
 * Lists previously used goods in item_goods_history rows, showing each name.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemGoodsHistoryBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsModel;

public class GoodsHistoryAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    public GoodsHistoryAdapter() {
        super(R.layout.item_goods_history);
    }

    @Override
    protected void convert(BaseViewHolder holder,  GoodsModel item) {
        ItemGoodsHistoryBinding bind = ItemGoodsHistoryBinding.bind(holder.itemView);

        // Leading and trailing whitespace is trimmed for display only; the model's name is not
        // changed.
        bind.tv.setText(item.name.trim());
    }
}
