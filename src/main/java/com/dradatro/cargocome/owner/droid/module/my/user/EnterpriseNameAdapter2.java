/*
 * Binds each EnterpriseCodeModel to a row showing its enterpriseName, for the result list of the
 * enterprise search dialog.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemEnterpriseNameBinding;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;

public class EnterpriseNameAdapter2 extends BaseQuickAdapter<EnterpriseCodeModel, BaseViewHolder> {

    public EnterpriseNameAdapter2() {
        super(R.layout.item_enterprise_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseCodeModel model) {
        // The row binding is rebuilt from the recycled item view on each convert call rather than
        // cached in the holder.
        ItemEnterpriseNameBinding binding = ItemEnterpriseNameBinding.bind(holder.itemView);
        binding.tvName.setText(model.enterpriseName);
    }
}
