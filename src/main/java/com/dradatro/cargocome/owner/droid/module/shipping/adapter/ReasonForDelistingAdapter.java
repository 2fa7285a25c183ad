/*
 * Renders EnumModel options in item_reason_for_delisting, each showing its name with a check mark
 * and selected styling driven by isSelected.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemReasonForDelistingBinding;
import com.dradatro.cargocome.owner.droid.model.EnumModel;

import java.util.List;

public class ReasonForDelistingAdapter extends BaseQuickAdapter<EnumModel, BaseViewHolder> {

    /**
     * The initial data may be null.
     */
    public ReasonForDelistingAdapter(@Nullable List<EnumModel> data) {
        super(R.layout.item_reason_for_delisting, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnumModel item) {
        ItemReasonForDelistingBinding binding = ItemReasonForDelistingBinding.bind(holder.itemView);

        // INVISIBLE rather than GONE keeps the check mark's space, so the text does not shift when
        // the selection changes.
        binding.ivHook.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        binding.tv.setText(item.name);
        binding.tv.setSelected(item.isSelected);

    }

}
