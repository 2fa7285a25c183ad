/*
 * Shows a list of plain strings as tag rows, one text view per item, through BaseQuickAdapter.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemEvaluationTagBinding;

import java.util.List;

public class EvaluationTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationTagAdapter() {
        // Passes null data through, so the adapter starts without a supplied list and gets tags
        // later.
        this(null);
    }

    public EvaluationTagAdapter(List<String> data) {
        super(R.layout.item_evaluation_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ItemEvaluationTagBinding bind = ItemEvaluationTagBinding.bind(holder.itemView);

        bind.tv.setText(s);
    }
}
