/*
 * Binds history addresses to item_address_details rows, reading delivery fields when the type is 1
 * and arrival fields otherwise.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemAddressDetailsBinding;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;

public class AddressDetailsAdapter extends BaseQuickAdapter<HistoryAddressModel, BaseViewHolder> {
    /**
     * Fixed at construction; only the value 1 selects delivery fields.
     */
    private int mType;

    public AddressDetailsAdapter(int type) {
        super(R.layout.item_address_details);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder,  HistoryAddressModel item) {
        ItemAddressDetailsBinding bind = ItemAddressDetailsBinding.bind(holder.itemView);
        // Opposite of AddressDetails2Adapter: vLine shows only on the first row.
        bind.vLine.setVisibility(holder.getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        // Province, city and area are joined with no separator, and an empty area is left out,
        // e.g. A, B, "" gives "AB".
        bind.tvName.setText(mType == 1 ? item.deliveryProvince + item.deliveryCity + (TextUtils.isEmpty(item.deliveryArea) ? "" : item.deliveryArea) : item.arrivalProvince + item.arrivalCity + (TextUtils.isEmpty(item.arrivalArea) ? "" : item.arrivalArea));

        bind.tvAddress.setText(mType == 1 ? item.deliveryAddressDetail : item.arrivalAddressDetail);

    }
}
