package com.dradatro.cargocome.owner.droid.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;

/**
 * 支付密码键盘. Each item is a key value: 0–9 show the digit, 10 is the blank key and 12 the
 * delete key. Taps are taken on fl_pay_pass_gridview_item as a child click.
 */
public class PayPassDialogAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PayPassDialogAdapter() {
        super(R.layout.item_pay_pass);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        if (item == 10) {
            holder.setText(R.id.tv_key, "");
            holder.setBackgroundColor(R.id.fl_pay_pass_gridview_item, 0xFFF4F5F9);
        } else if (item == 12) {
            holder.setText(R.id.tv_key, "删除");
            holder.setBackgroundColor(R.id.fl_pay_pass_gridview_item, 0xFFF4F5F9);
        } else {
            holder.setText(R.id.tv_key, String.valueOf(item));
            holder.setBackgroundColor(R.id.fl_pay_pass_gridview_item, 0xFFFFFFFF);
        }
    }
}
