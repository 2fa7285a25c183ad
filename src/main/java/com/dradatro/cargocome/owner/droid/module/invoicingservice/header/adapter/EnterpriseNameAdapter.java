/*
 * Binds a list of EnterpriseCodeModel entries to rows of item_enterprise_name; the layout is given
 * once to the base adapter, and convert fills each row with only the entry's enterpriseName.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.header.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemEnterpriseNameBinding;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;

public class EnterpriseNameAdapter extends BaseQuickAdapter<EnterpriseCodeModel, BaseViewHolder> {

    public EnterpriseNameAdapter() {
        super(R.layout.item_enterprise_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseCodeModel item) {
        // A new binding is built over the existing row view on each bind, so nothing is inflated
        // here.
        ItemEnterpriseNameBinding binding = ItemEnterpriseNameBinding.bind(holder.itemView);
        binding.tvName.setText(item.enterpriseName);
    }
}
