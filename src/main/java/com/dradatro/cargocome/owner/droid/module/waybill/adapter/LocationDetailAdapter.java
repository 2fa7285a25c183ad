/*
 * Draws a vertical timeline of location records, one address and query time per row. Which head
 * marker and connector lines are visible depends only on the row's position: the first row gets
 * the "newest" header, later rows get the process dot, and the last row drops the lines that would
 * run below it.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemLocationDetailBinding;
import com.dradatro.cargocome.owner.droid.model.carrierorder.LocationModel;

import org.jetbrains.annotations.NotNull;

public class LocationDetailAdapter extends BaseQuickAdapter<LocationModel.Data, BaseViewHolder> {

    public LocationDetailAdapter() {
        super(R.layout.item_location_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocationModel.Data item) {
        ItemLocationDetailBinding binding = ItemLocationDetailBinding.bind(helper.itemView);
        // Position 0 is the head of the list, so it shows the llNew block in place of the
        // ivProcess dot.
        if (helper.getBindingAdapterPosition() == 0) {
            binding.llNew.setVisibility(View.VISIBLE);
            binding.ivProcess.setVisibility(View.GONE);
            // A list of one item has nothing to connect to, so all four lines are hidden. For
            // example, size 1 gives 0 == 1 - 1.
            if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                binding.dvNewLine.setVisibility(View.GONE);
                binding.dvHeadLine.setVisibility(View.GONE);
                binding.dvBottomLine.setVisibility(View.GONE);
                binding.dvBodyLine.setVisibility(View.GONE);
            } else {
                binding.dvNewLine.setVisibility(View.VISIBLE);
                binding.dvHeadLine.setVisibility(View.VISIBLE);
                binding.dvBottomLine.setVisibility(View.VISIBLE);
                binding.dvBodyLine.setVisibility(View.VISIBLE);
            }
        } else {
            // dvNewLine is not set here and keeps whatever a recycled view last had, while llNew
            // itself is hidden.
            binding.llNew.setVisibility(View.GONE);
            binding.dvHeadLine.setVisibility(View.VISIBLE);
            binding.ivProcess.setVisibility(View.VISIBLE);
            // On the last row, hiding the bottom and body lines ends the timeline at this row's
            // marker.
            if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                binding.dvBottomLine.setVisibility(View.GONE);
                binding.dvBodyLine.setVisibility(View.GONE);
            } else {
                binding.dvBottomLine.setVisibility(View.VISIBLE);
                binding.dvBodyLine.setVisibility(View.VISIBLE);
            }

        }
        binding.tvPcd.setText(item.address);
        // The prefix is the label "query time:" shown in front of the raw locationTime string.
        binding.tvTime.setText("查询时间：" + item.locationTime);

    }
}
