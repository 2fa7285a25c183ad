/*
 * Binds service-fee payments into rows shared by several screens, with the mode fixed at
 * construction changing each row's look. Detail mode gives a grey rounded background, select mode
 * shows a check icon, and record mode shows a colour-coded invoice-type tag. The order code, pay
 * type, account, time and formatted total fee are set after the switch in every mode.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemServiceFeeBinding;
import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;

public class ServiceFeeAdapter extends BaseQuickAdapter<ServiceFeeModel, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Mode values for the constructor. InvoiceDetailActivity passes TYPE_DETAIL.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_RECORD = 2;
    public static final int TYPE_DETAIL = 3;

    private int mType;

    public ServiceFeeAdapter(int type) {
        super(R.layout.item_service_fee);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceFeeModel item) {
        ItemServiceFeeBinding binding = ItemServiceFeeBinding.bind(holder.itemView);

        // Each case only touches views for its own mode, and a value outside the three constants
        // changes nothing here. Because the mode never changes for an adapter, recycled rows do
        // not need other modes' views reset.
        switch (mType) {
            case TYPE_DETAIL:
                binding.getRoot().setBackgroundResource(R.drawable.shape_rect_grey_r4);
                break;
            case TYPE_SELECT:
                binding.ivCheck.setVisibility(View.VISIBLE);
                // The checked state is read from item.localIsSelected, so a selection change must
                // update the model and rebind the row to show.
                binding.ivCheck.setSelected(item.localIsSelected);
                break;
            case TYPE_RECORD:
                binding.tvInvoiceType.setText(item.invoiceTypeStr);

                // An invoiceType of 1 gives an orange tag and 2 a green one. Any other value, such
                // as 3, hides the tag with GONE, which also frees its space in the row.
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
                }
                break;
        }

        binding.tvOrderNum.setText(item.shipperOrderCode);
        binding.tvPaymentMethod.setText(item.payType);
        binding.tvInvoiceHeader.setText(item.collectionAccount);
        binding.tvTime.setText(item.payTime);
        // The total fee is shown through formatMoney with no unit, unlike the detail screen's
        // amount line.
        binding.tvPrice.setText(AppHelper.formatMoney(item.totalFee));
    }
}
