/*
 * Shows EnumModel options as item_expected_situation rows, each with its name and a selected state
 * taken from the model.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemExpectedSituationBinding;
import com.dradatro.cargocome.owner.droid.model.EnumModel;

import java.util.List;

public class ExpectedSituationAdapter extends BaseQuickAdapter<EnumModel, BaseViewHolder> {

    /**
     * Delegates with null data, for use when items are supplied later.
     */
    public ExpectedSituationAdapter() {
        this(null);
    }

    public ExpectedSituationAdapter(List<EnumModel> data) {
        super(R.layout.item_expected_situation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,  EnumModel item) {
        ItemExpectedSituationBinding bind = ItemExpectedSituationBinding.bind(holder.itemView);

        bind.tv.setText(item.name);

        // Selected state is re-applied on every bind, so recycled rows match the current model
        // flag.
        bind.tv.setSelected(item.isSelected);
    }
}
