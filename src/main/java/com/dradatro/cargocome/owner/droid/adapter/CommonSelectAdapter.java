package com.dradatro.cargocome.owner.droid.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemCommonSelectBinding;
import com.dradatro.cargocome.owner.droid.model.EnumModel;

import java.util.List;

/**
 * One selectable option per EnumModel. The dialogs flip isSelected themselves and notify the row.
 */
public class CommonSelectAdapter extends BaseQuickAdapter<EnumModel, BaseViewHolder> {

    public CommonSelectAdapter() {
        this(null);
    }

    public CommonSelectAdapter(@Nullable List<EnumModel> data) {
        super(R.layout.item_common_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnumModel item) {
        ItemCommonSelectBinding binding = ItemCommonSelectBinding.bind(holder.itemView);

        binding.tv.setText(item.name);
        // The selected state lets the layout's own selectors style the chosen option.
        binding.tv.setSelected(item.isSelected);
    }
}
