/*
 * Binds each invite record into a row of a load-more invite list, showing its time, a title, and a
 * contact view whose visibility depends on the partner type given at construction.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemInviteListBinding;
import com.dradatro.cargocome.owner.droid.model.invite.InviteListRsp;

public class InviteListAdapter extends BaseQuickAdapter<InviteListRsp, BaseViewHolder> implements LoadMoreModule {

    /**
     * This value is fixed for the adapter's lifetime and is read in every convert call to decide
     * the contact view.
     */
    private int mPartnerType;

    public InviteListAdapter(int partnerType) {
        super(R.layout.item_invite_list);
        mPartnerType = partnerType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListRsp item) {
        ItemInviteListBinding binding = ItemInviteListBinding.bind(helper.itemView);

        binding.tvTime.setText(item.creationTime);

        // With a name present, the title is the name, then "/", then the phone. With an empty or
        // null name, only the phone is shown.
        if (!TextUtils.isEmpty(item.name)) {
            binding.tvTitle.setText(item.name + "/" + item.phone);
        } else {
            binding.tvTitle.setText(item.phone);
        }

        // The contact view shows only for partner types 2 and 3; any other value, including 0,
        // hides it.
        binding.tvContact.setVisibility(mPartnerType == 2 || mPartnerType == 3 ? View.VISIBLE : View.GONE);
    }
}
