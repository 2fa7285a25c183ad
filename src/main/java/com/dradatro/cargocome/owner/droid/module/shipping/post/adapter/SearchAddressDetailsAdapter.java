/*
 * Renders the mixed rows of SearchAddressActivity, where history results and map suggestions share
 * one AddressBean shape. History rows show the common label and sit slightly further right, while
 * suggestion rows hide it. The top line is drawn only on the first row.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemAddressDetailsBinding;

public class SearchAddressDetailsAdapter extends BaseQuickAdapter<SearchAddressDetailsAdapter.AddressBean, BaseViewHolder> {
    /**
     * common is true for history rows and false for suggestions; SearchAddressActivity reads it on
     * click to choose address or title, and adcode is returned as EXTRA_CODE.
     */
    public static class AddressBean {
        public String title;
        public String address;
        public boolean common;
        public String adcode;
    }

    public SearchAddressDetailsAdapter() {
        super(R.layout.item_address_details);
    }

    @Override
    protected void convert(BaseViewHolder holder,  AddressBean item) {
        ItemAddressDetailsBinding bind = ItemAddressDetailsBinding.bind(holder.itemView);
        bind.vLine.setVisibility(holder.getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        // New WRAP_CONTENT params on every bind replace tvName's layout params, so a recycled view
        // never keeps the previous item's margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (item.common) {
            bind.tvCommon.setVisibility(View.VISIBLE);
            // The margin is 12 dp beside the visible label and 10 dp when the label is gone.
            layoutParams.leftMargin = AppHelper.dp2px(12);
        } else {
            bind.tvCommon.setVisibility(View.GONE);
            layoutParams.leftMargin = AppHelper.dp2px(10);
        }
        bind.tvName.setLayoutParams(layoutParams);
        bind.tvName.setText(item.title);
        bind.tvAddress.setText(item.address);
    }
}
