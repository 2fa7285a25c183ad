/*
 * Binds address-book entries to item_address_book rows, showing the detailed address, a
 * province/city/area line, an optional tag and an icon chosen by addrType; LoadMoreModule adds the
 * library's load-more support.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemAddressBookBinding;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookList, BaseViewHolder> implements LoadMoreModule {
    public AddressBookAdapter() {
        super(R.layout.item_address_book);
    }

    @Override
    protected void convert(BaseViewHolder holder,  AddressBookList item) {
        ItemAddressBookBinding bind = ItemAddressBookBinding.bind(holder.itemView);

        bind.tvAddress.setText(item.addressDetail);
        // Parts are separated by spaces and the area is dropped when empty, e.g. A, B, "" gives "A
        // B".
        bind.tvPcd.setText(item.province + " " + item.city + (TextUtils.isEmpty(item.area) ? "" : " " + item.area));

        bind.tvTag.setText(item.addrTag);
        // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no tag.
        bind.tvTag.setVisibility(TextUtils.isEmpty(item.addrTag) ? View.INVISIBLE : View.VISIBLE);
        // addrType 1 gets one icon; every other value, including 0, gets the other.
        if (item.addrType == 1) {
            bind.ivType.setImageResource(R.drawable.ic_load_2);
        } else {
            bind.ivType.setImageResource(R.drawable.ic_upload_3);
        }

    }
}
