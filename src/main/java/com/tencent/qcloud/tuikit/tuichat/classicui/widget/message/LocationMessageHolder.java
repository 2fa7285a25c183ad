/*
 * Shows a location message as its address text and turns a tap into a broadcast inside the app
 * that carries the whole location bean. getVariableLayout names the layout, the constructor finds
 * its two views, and each bind sets the text and a tap handler.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.tencent.qcloud.tuikit.timcommon.bean.custom.LocationBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Holder for a location message: the address. A tap asks IMBroadcastReceiver to show it on the map
 * ("location_click" with the bean under "info").
 */
public class LocationMessageHolder extends MessageContentHolder<LocationBean> {

    private final View llLocation;
    private final TextView tvAddress;

    public LocationMessageHolder(View itemView) {
        super(itemView);
        llLocation = itemView.findViewById(R.id.ll_location);
        tvAddress = itemView.findViewById(R.id.tv_address);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_location;
    }

    @Override
    public void layoutVariableViews(LocationBean bean, int position) {
        tvAddress.setText(bean.desc);

        SingleClickUtil.onSingleClick(llLocation, v -> {
            Intent intent = new Intent();
            intent.setAction("IMBroadcastReceiver");
            intent.putExtra("flag", "location_click");
            // The whole bean travels as an extra, so the receiver has every field of the location,
            // not only the text shown here.
            intent.putExtra("info", bean);
            // Only receivers in this app's package get the broadcast.
            intent.setPackage(llLocation.getContext().getPackageName());
            llLocation.getContext().sendBroadcast(intent);
        });
    }
}
