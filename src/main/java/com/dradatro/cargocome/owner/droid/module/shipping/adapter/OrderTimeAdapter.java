/*
 * Renders OrderTimeModel options in the shared item_common_select layout, taking the text from
 * name and the selected state from isSelected.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemCommonSelectBinding;
import com.dradatro.cargocome.owner.droid.model.order.OrderTimeModel;

public class OrderTimeAdapter extends BaseQuickAdapter<OrderTimeModel, BaseViewHolder> {
    public OrderTimeAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderTimeModel item) {
        ItemCommonSelectBinding binding = ItemCommonSelectBinding.bind(holder.itemView);

        binding.tv.setText(item.name);
        // The selected state lets the layout's selector drawables mark the chosen option.
        binding.tv.setSelected(item.isSelected);

    }
}
