/*
 * Binds each FlippingRsp to the item_flipping layout, showing its content text in a single
 * TextView.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemFlippingBinding;
import com.dradatro.cargocome.owner.droid.model.setting.FlippingRsp;

public class FlippingAdapter extends BaseQuickAdapter<FlippingRsp, BaseViewHolder> {
    public FlippingAdapter() {
        super(R.layout.item_flipping);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlippingRsp item) {
        // The binding is rebuilt from the holder's view on every bind instead of being kept in the
        // holder.
        ItemFlippingBinding binding = ItemFlippingBinding.bind(holder.itemView);

        binding.tvContent.setText(item.content);

    }
}
