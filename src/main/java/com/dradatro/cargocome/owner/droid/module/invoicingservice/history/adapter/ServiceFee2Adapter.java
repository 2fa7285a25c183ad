/*
 * Binds invoice records to rows of the item_service_fee_2 layout for a paged list. The layout is
 * inflated per row by the base adapter, and convert fills each row from one InvoiceListModel,
 * formatting the amount with AppHelper.formatMoney. Implementing LoadMoreModule lets the list
 * library attach its load-more footer to this adapter.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.history.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemServiceFee2Binding;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceListModel;

public class ServiceFee2Adapter extends BaseQuickAdapter<InvoiceListModel, BaseViewHolder> implements LoadMoreModule {

    public ServiceFee2Adapter() {
        super(R.layout.item_service_fee_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListModel item) {
        ItemServiceFee2Binding binding = ItemServiceFee2Binding.bind(helper.itemView);
        binding.tvTime.setText(item.creationTime);
        // An applyType of 1 always shows the fixed service-fee label; any other value shows the
        // server-supplied applyTypeStr.
        binding.tvApplyType.setText(item.applyType == 1 ? "服务费" : item.applyTypeStr);
        binding.tvInvoiceType.setText(item.invoiceTypeStr);
        // Rows are recycled, so each case sets visibility again: a row hidden by the default case
        // would stay hidden when reused for invoiceType 1 or 2. The values 1 and 2 pick the orange
        // and green badge, and any other value hides the badge even though its text was set above.
        switch (item.invoiceType) {
            case 1:
                binding.tvInvoiceType.setVisibility(View.VISIBLE);
                binding.tvInvoiceType.setBackgroundResource(R.drawable.shape_rect_orange_r2);
                break;
            case 2:
                binding.tvInvoiceType.setVisibility(View.VISIBLE);
                binding.tvInvoiceType.setBackgroundResource(R.drawable.shape_rect_green_r2);
                break;
            default:
                binding.tvInvoiceType.setVisibility(View.GONE);
                break;
        }
        binding.tvInvoiceHeader.setText(item.invoiceTitleName);
        binding.tvPrice.setText(AppHelper.formatMoney(item.invoiceAmount));
    }
}
