/*
 * Fills each shipper list row from a ShipperRsp and, through LoadMoreModule, lets the list page in
 * more items. convert runs once per bound row. It writes the name and type, falls back to "个人"
 * when there is no enterprise name, and drives a count badge that shows at most "99+".
 */
package com.dradatro.cargocome.owner.droid.module.my.shipper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.my.shipper.model.ShipperRsp;

public class ShipperListAdapter extends BaseQuickAdapter<ShipperRsp, BaseViewHolder> implements LoadMoreModule {
    public ShipperListAdapter() {
        super(R.layout.item_my_shipper);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShipperRsp item) {
        holder.setText(R.id.tv_title, item.shipperUserName);
        holder.setText(R.id.tv_tag, item.shipperTypeStr);
        // An enterprise name that is null or "" both fall through to the fixed personal label.
        if (TextUtils.isEmpty(item.enterpriseName)) {
            holder.setText(R.id.tv_attribute,"个人");
        } else {
            holder.setText(R.id.tv_attribute, item.enterpriseName);
        }

        // findView may return null when the layout has no such view, so the badge logic is skipped
        // rather than crashing.
        TextView tv_count = (TextView) holder.findView(R.id.tv_count);
        if (tv_count != null) {
            // Counts 1..99 show as-is, e.g. 42 shows "42"; 150 shows "99+"; 0 or a negative count
            // hides the badge entirely.
            if (item.shippingCount > 0 && item.shippingCount < 100) {
                tv_count.setText(String.valueOf(item.shippingCount));
                tv_count.setVisibility(View.VISIBLE);
            } else if (item.shippingCount >= 100) {
                tv_count.setText("99+");
                tv_count.setVisibility(View.VISIBLE);
            } else {
                tv_count.setVisibility(View.GONE);
            }
        }

    }
}
