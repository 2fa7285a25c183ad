/*
 * Binds each DicListModel to a single text row, showing its name and reflecting its
 * localIsSelected flag as the view's selected state.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemEvaluateHighLevelSchedulingBinding;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;

public class EvaluateHighLevelSchedulingAdapter extends BaseQuickAdapter<DicListModel, BaseViewHolder> {

    public EvaluateHighLevelSchedulingAdapter() {
        super(R.layout.item_evaluate_high_level_scheduling);
    }

    @Override
    protected void convert(BaseViewHolder holder, DicListModel model) {
        ItemEvaluateHighLevelSchedulingBinding bind = ItemEvaluateHighLevelSchedulingBinding.bind(holder.itemView);

        bind.tv.setText(model.name);
        // Selection is read from the model at bind time, so changing localIsSelected only shows
        // after that row is rebound.
        bind.tv.setSelected(model.localIsSelected);
    }
}
