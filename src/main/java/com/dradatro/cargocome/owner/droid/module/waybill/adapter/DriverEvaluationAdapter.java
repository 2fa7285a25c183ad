/*
 * Renders one driver rating per row: it shows the rating time, picks a good, normal or bad icon
 * from the rating type, and fills a nested, wrapping RecyclerView with the rating's tag strings
 * through DriverEvaluationDetailAdapter.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemDriverEvaluationBinding;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverDetailEvaluation;

import org.jetbrains.annotations.NotNull;

public class DriverEvaluationAdapter extends BaseQuickAdapter<DriverDetailEvaluation, BaseViewHolder> {

    public DriverEvaluationAdapter() {
        super(R.layout.item_driver_evaluation);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DriverDetailEvaluation item) {
        ItemDriverEvaluationBinding binding = ItemDriverEvaluationBinding.bind(helper.itemView);
        binding.tvTime.setText(item.creationTimeShort);
        // The icon depends on ratingType: 1 shows the bad icon and 2 the normal icon. Both 0 and
        // any value not listed fall through to the good icon.
        switch (item.ratingType) {
            case 1:
                binding.ivEvaluation.setBackground(AppHelper.getDrawable(R.mipmap.ic_bad_evaluation));
                break;
            case 2:
                binding.ivEvaluation.setBackground(AppHelper.getDrawable(R.mipmap.ic_normal_evaluation));
                break;
            case 0:
            default:
                binding.ivEvaluation.setBackground(AppHelper.getDrawable(R.mipmap.ic_good_evaluation));
                break;
        }

        // A new tag adapter and layout manager are built on every bind, so a recycled row never
        // shows tags left over from an earlier item.
        DriverEvaluationDetailAdapter driverDetailEvaluationAdapter = new DriverEvaluationDetailAdapter();
        driverDetailEvaluationAdapter.setAnimationEnable(true);
        FlexboxLayoutManager driverWaybillFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
        driverWaybillFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // ROW with WRAP flows the tags left to right and starts a new line when one no longer fits
        // the width.
        driverWaybillFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvEvaluation.setLayoutManager(driverWaybillFlexboxLayoutManager);
        binding.rvEvaluation.setHasFixedSize(true);
        binding.rvEvaluation.setAdapter(driverDetailEvaluationAdapter);
        // The adapter gets the item's tag list as it is; setList replaces any data the adapter
        // held before.
        driverDetailEvaluationAdapter.setList(item.tags);
    }
}
