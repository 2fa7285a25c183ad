/*
 * Binds each points-change record to a list row showing the reason, time, balance after the
 * change, and a signed amount colored by direction. Implementing LoadMoreModule enables the list
 * library's load-more support for this adapter.
 */
package com.dradatro.cargocome.owner.droid.module.my.integral;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemIntegralRecordBinding;
import com.dradatro.cargocome.owner.droid.model.point.ShipperPointRsp;

import java.text.MessageFormat;

public class IntegralRecordAdapter extends BaseQuickAdapter<ShipperPointRsp.PointItem, BaseViewHolder> implements LoadMoreModule {

    public IntegralRecordAdapter() {
        super(R.layout.item_integral_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShipperPointRsp.PointItem item) {
        ItemIntegralRecordBinding binding = ItemIntegralRecordBinding.bind(holder.itemView);
        // The divider is hidden only for the first row, so the list does not start with a
        // separator.
        binding.line.setVisibility(holder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(item.changeReason);
        binding.tvTime.setText(item.recordTime);
        // If currentPoint is numeric, MessageFormat applies locale grouping, so 1234 would read as
        // "积分1,234".
        binding.tvTotalIntegral.setText(MessageFormat.format("积分{0}", item.currentPoint));
        // Any pointType other than 1 is shown as a deduction; pointType 2 with changePoint 5 reads
        // "-5" in color_FA5151.
        if (item.pointType == 1) {  // 1 加
            binding.tvIntegralChange.setText("+" + item.changePoint);
            binding.tvIntegralChange.setTextColor(AppHelper.getColor(R.color.colorPrimary));
        } else {
            binding.tvIntegralChange.setText("-" + item.changePoint);
            binding.tvIntegralChange.setTextColor(AppHelper.getColor(R.color.color_FA5151));
        }
    }
}
