/*
 * Binds GoodsModel items to item_goods rows showing a name, an optional type label and an add
 * marker.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.databinding.ItemGoodsBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsModel;

public class GoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder,  GoodsModel item) {
        ItemGoodsBinding bind = ItemGoodsBinding.bind(holder.itemView);

        bind.tvName.setText(item.name);

        bind.tvType.setText(item.type);
        // An empty type hides the label with GONE, collapsing its space.
        bind.tvType.setVisibility(TextUtils.isEmpty(item.type) ? View.GONE : View.VISIBLE);

        // localIsAdd alone controls the add view; it is set on every bind so recycled rows don't
        // keep an old state.
        bind.tvAdd.setVisibility(item.localIsAdd ? View.VISIBLE : View.GONE);
    }
}
