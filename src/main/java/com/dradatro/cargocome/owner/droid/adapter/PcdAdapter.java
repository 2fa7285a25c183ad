/*
 * Shows province, city or district choices in the shared item_common_select row, drawing each
 * PcdItemModel's text and its selection flag.
 */
package com.dradatro.cargocome.owner.droid.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemCommonSelectBinding;
import com.dradatro.cargocome.owner.droid.model.area.PcdItemModel;

/**
 * 省市区选项. Starts empty; the dialogs fill it with setList for each tier.
 */
public class PcdAdapter extends BaseQuickAdapter<PcdItemModel, BaseViewHolder> {

    public PcdAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, PcdItemModel item) {
        ItemCommonSelectBinding binding = ItemCommonSelectBinding.bind(holder.itemView);

        binding.tv.setText(item.text);
        // localIsSelected drives the TextView's selected state so the layout's selectors highlight
        // the chosen entry; it is set on every bind, so a recycled row loses an old highlight.
        binding.tv.setSelected(item.localIsSelected);
    }
}
