package com.dradatro.cargocome.owner.droid.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemTextGreyBinding;

import java.util.List;

/**
 * 评价标签. While selection is on, every tag starts grey and the screen restyles the ones it
 * picks; with selection off the tags are the chosen ones and show green.
 */
public class TextSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean canSelect = true;

    public TextSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_text_grey, data);
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ItemTextGreyBinding binding = ItemTextGreyBinding.bind(holder.itemView);
        TextView textView = binding.text;

        textView.setText(item);
        if (canSelect) {
            textView.setBackgroundResource(R.drawable.shape_rect_grey_r100_deep);
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setBackgroundResource(R.drawable.shape_rect_green_r100);
            textView.setTextColor(Color.WHITE);
        }
    }
}
