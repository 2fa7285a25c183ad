/*
 * Binds each appeal record into an item_appeal row: order and waybill codes, remark, type, time
 * and a status badge. The badge's colour and background follow the status text, and its left
 * margin is set after layout from the width of the type label. Implementing LoadMoreModule lets
 * the list page in more records.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemAppealBinding;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.ComplaintModel;

public class AppealHistoryAdapter extends BaseQuickAdapter<ComplaintModel, BaseViewHolder> implements LoadMoreModule {
    public AppealHistoryAdapter() {
        super(R.layout.item_appeal);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintModel data) {
        ItemAppealBinding binding = ItemAppealBinding.bind(holder.itemView);
        binding.tvOrderCode.setText("订单编号：" + data.orderCode);
        binding.tvAppealStatus.setText(data.statusStr);
        // Completed ("已完结") uses the primary colour, while in-progress and pending use orange. Any
        // other non-empty text leaves the badge's current colour and background untouched, and an
        // empty status uses primary.
        if(!TextUtils.isEmpty(data.statusStr)) {
            switch (data.statusStr) {
                case "已完结":
                    binding.tvAppealStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
                    binding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_primary_r2);
                    break;
                case "处理中":
                case "待处理":
                    binding.tvAppealStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                    binding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_orange_r2);
                    break;
            }
        }else{
            binding.tvAppealStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
            binding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_primary_r2);
        }
        // For a two-character type, the badge is moved past the type label. The post runs after
        // layout, so getWidth reflects the text set at the end of convert. For example, a 120 px
        // label plus 10 dp at 3x density gives a 150 px margin. Any other length uses only 10 dp.
        if (data.typeStr.length() == 2) {
            binding.tvType.post(() -> {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = binding.tvType.getWidth() + AppHelper.dp2px(10);
                binding.tvAppealStatus.setLayoutParams(layoutParams);
            });
        } else {
            binding.tvType.post(() -> {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = AppHelper.dp2px(10);
                binding.tvAppealStatus.setLayoutParams(layoutParams);
            });

        }

        binding.tvAppealContent.setText(data.remark);
        binding.tvType.setText(data.typeStr);
        // Concatenation turns a null code or time into the text "null" after the prefix.
        binding.tvCarrierOrderCode.setText("运单编号：" + data.carrierOrderCode);
        binding.tvAppealTime.setText("申诉时间：" + data.creationTime);
    }
}
