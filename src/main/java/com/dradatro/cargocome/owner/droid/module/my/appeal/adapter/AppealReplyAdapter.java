/*
 * Binds each reply of an appeal into an item_reply row that has a service icon or a dot, plus a
 * vertical line. itemHeights keeps the first measured height for each position, with 0 meaning not
 * yet measured. After layout, the line of each row except the last is sized from that cache, while
 * the last row gets a fixed 10 dp.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemReplyBinding;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.ComplaintModel;

import java.util.ArrayList;
import java.util.List;

public class AppealReplyAdapter extends BaseQuickAdapter<ComplaintModel.ShipperwayBillcomplaintsRecordListBean, BaseViewHolder> {
    /**
     * Parallel to getData(). It grows as data grows but is never trimmed when rows go away.
     */
    private List<Integer> itemHeights;

    public AppealReplyAdapter(List<ComplaintModel.ShipperwayBillcomplaintsRecordListBean> data) {
        super(R.layout.item_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintModel.ShipperwayBillcomplaintsRecordListBean data) {
        // Pads the cache with zeros so every current position has a slot before the posted
        // measurement indexes into it.
        if (itemHeights == null) {
            itemHeights = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                itemHeights.add(0);
            }
        } else {
            if (itemHeights.size() != getData().size()) {
                if (getData().size() > itemHeights.size()) {
                    int missing = getData().size() - itemHeights.size();
                    for (int i = 0; i < missing; i++) {
                        itemHeights.add(0);
                    }
                }
            }
        }

        ItemReplyBinding binding = ItemReplyBinding.bind(holder.itemView);
        // Service replies show the service icon, and all others show the dot.
        if (data.isKeFu) {
            binding.ivService.setVisibility(View.VISIBLE);
            binding.ivPoint.setVisibility(View.GONE);
        } else {
            binding.ivService.setVisibility(View.GONE);
            binding.ivPoint.setVisibility(View.VISIBLE);
        }

        View line = binding.line;
        // Posted so the row has been laid out and getHeight returns its real height.
        binding.getRoot().post(() -> {
            int itemHeight = binding.getRoot().getHeight();
            // indexOf matches by equals, so an item equal to an earlier one reads and writes that
            // earlier slot.
            Integer integer1 = itemHeights.get(getData().indexOf(data));
            if (integer1 == 0) {
                itemHeights.set(getData().indexOf(data), itemHeight);
            }
            // 分隔线高度取当前高度与首次记录高度中的较小值
            ViewGroup.LayoutParams params = line.getLayoutParams();
            // For example, if a row first measured 200 px and a rebind measures 240 px, its line
            // is 200 px plus 15 dp. If the rebind measures 180 px, the line is 180 px plus 15 dp.
            if (getData().indexOf(data) == getData().size() - 1) {
                params.height = AppHelper.dp2px(10);
            } else {
                params.height = Math.min(itemHeight, itemHeights.get(getData().indexOf(data))) + AppHelper.dp2px(15);
            }

            line.setLayoutParams(params);
        });
        binding.tvContent.setText(data.detalContent);
        binding.tvTime.setText(data.operatorTime);
    }
}
