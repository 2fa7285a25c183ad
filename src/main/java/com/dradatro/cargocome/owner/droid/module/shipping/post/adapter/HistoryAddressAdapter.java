/*
 * Binds history addresses to item_history_address rows, choosing delivery or arrival fields by
 * type and labelling rows by tipType.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemHistoryAddressBinding;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;

public class HistoryAddressAdapter extends BaseQuickAdapter<HistoryAddressModel, BaseViewHolder> {
    /**
     * Only the value 1 selects delivery fields; any other value selects arrival fields.
     */
    private int mType;

    public HistoryAddressAdapter(int type) {
        super(R.layout.item_history_address);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder,  HistoryAddressModel item) {
        ItemHistoryAddressBinding bind = ItemHistoryAddressBinding.bind(holder.itemView);

        // Parts are joined with single spaces, and an empty area is omitted along with its space.
        bind.tvName.setText(mType == 1 ? item.deliveryProvince + " " + item.deliveryCity + (TextUtils.isEmpty(item.deliveryArea) ? "" : " " + item.deliveryArea) : item.arrivalProvince + " " + item.arrivalCity + (TextUtils.isEmpty(item.arrivalArea) ? "" : " " + item.arrivalArea));

        bind.tvAddress.setText(mType == 1 ? item.deliveryAddressDetail : item.arrivalAddressDetail);

        // tipType 1 shows "上次使用" (last used) and 2 shows "历史常用" (commonly used); any other value
        // hides the label.
        bind.tvCommon.setVisibility(item.tipType == 1 || item.tipType == 2 ? View.VISIBLE : View.GONE);
        if (item.tipType == 1) {
            bind.tvCommon.setText("上次使用");
        } else if (item.tipType == 2) {
            bind.tvCommon.setText("历史常用");
        } else {
            // The text is cleared as well as hidden, so a recycled row carries no old label.
            bind.tvCommon.setText(null);
        }
    }
}
