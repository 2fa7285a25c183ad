/*
 * Binds InvoiceTitleModel entries to item_invoice_header rows, showing the title name and header
 * type text and showing a default badge only for the entry marked default.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.header.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemInvoiceHeaderBinding;
import com.dradatro.cargocome.owner.droid.model.invoicetitle.InvoiceTitleModel;

public class InvoiceHeaderAdapter extends BaseQuickAdapter<InvoiceTitleModel, BaseViewHolder> {


    public InvoiceHeaderAdapter() {
        super(R.layout.item_invoice_header);
    }


    @Override
    protected void convert(BaseViewHolder holder, InvoiceTitleModel item) {
        ItemInvoiceHeaderBinding binding = ItemInvoiceHeaderBinding.bind(holder.itemView);
        binding.tvInvoiceHeader.setText(item.invoiceTitleName);
        binding.tvHeadingType.setText(item.headerTypeStr);
        // Both branches are needed because rows are recycled: a non-default row must hide a badge
        // left visible by an earlier item, and GONE frees the badge's space.
        binding.tvDefault.setVisibility(item.isDefault ? View.VISIBLE : View.GONE);
    }
}
