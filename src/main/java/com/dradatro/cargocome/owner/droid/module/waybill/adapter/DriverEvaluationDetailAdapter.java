/*
 * Displays one rating tag string per item with surrounding whitespace trimmed, as the inner list
 * inside each DriverEvaluationAdapter row.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemDriverDetailEvaluationBinding;

import org.jetbrains.annotations.NotNull;

public class DriverEvaluationDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DriverEvaluationDetailAdapter() {
        super(R.layout.item_driver_detail_evaluation);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ItemDriverDetailEvaluationBinding binding = ItemDriverDetailEvaluationBinding.bind(helper.itemView);
        // item.trim() runs on every tag, so each list element must be a non-null String.
        binding.tv.setText(item.trim());
    }
}
