/*
 * Binds MapNearbyInfo results to item_address_details_2 rows showing name and address, with a
 * divider line between rows; LoadMoreModule adds load-more support.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemAddressDetails2Binding;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;

public class AddressDetails2Adapter extends BaseQuickAdapter<MapNearbyInfo, BaseViewHolder> implements LoadMoreModule {
    public AddressDetails2Adapter() {
        super(R.layout.item_address_details_2);
    }

    @Override
    protected void convert(BaseViewHolder holder,  MapNearbyInfo item) {
        ItemAddressDetails2Binding bind = ItemAddressDetails2Binding.bind(holder.itemView);
        // The divider is hidden on the first row and shown on every later row, so lines appear
        // only between items.
        bind.vLine.setVisibility(holder.getBindingAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        bind.tvName.setText(item.getName());
        bind.tvAddress.setText(item.getAddress());
    }
}
