/*
 * Binds plain strings to single-line item_dialog_list rows, writing each string into the row's tv
 * view.
 */
package com.dradatro.cargocome.owner.droid.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;

import java.util.List;

/**
 * ListDialog 的选项, one line of text each.
 */
public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListAdapter(@Nullable List<String> data) {
        super(R.layout.item_dialog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Rows are recycled, so the text is set on every bind and no earlier string survives.
        holder.setText(R.id.tv, item);
    }
}
