/*
 * Shows a shared shipment in the chat list and turns a tap on it into a broadcast inside the app.
 * getVariableLayout names the layout to inflate and the constructor finds its views. Each bind
 * fills the route and goods text from the bean and attaches a tap handler that sends the
 * shipment's orderId.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsShareBean;

/**
 * Holder for a shared shipment: route and goods. A tap asks IMBroadcastReceiver to open the
 * shipment ("share_msg_click" with "order_id").
 */
public class GoodsShareMessageHolder extends MessageContentHolder<GoodsShareBean> {

    private final View llGoodsShare;
    private final TextView tvStartPlace;
    private final TextView tvEndPlace;
    private final TextView tvGoodsInfo;

    public GoodsShareMessageHolder(View itemView) {
        super(itemView);
        llGoodsShare = itemView.findViewById(R.id.ll_goods_share);
        tvStartPlace = itemView.findViewById(R.id.tv_start_place);
        tvEndPlace = itemView.findViewById(R.id.tv_end_place);
        tvGoodsInfo = itemView.findViewById(R.id.tv_goods_info);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_goods_share;
    }

    @Override
    public void layoutVariableViews(GoodsShareBean bean, int position) {
        tvStartPlace.setText(bean.deliveryAddress);
        tvEndPlace.setText(bean.arrivalAddress);
        tvGoodsInfo.setText(bean.goodsInfo);

        // The handler is set again on every bind, so it holds this bind's bean. The receiver tells
        // this tap apart from its other broadcasts by the flag extra.
        SingleClickUtil.onSingleClick(llGoodsShare, v -> {
            Intent intent = new Intent();
            intent.setAction("IMBroadcastReceiver");
            intent.putExtra("flag", "share_msg_click");
            intent.putExtra("order_id", bean.orderId);
            // Because of setPackage, only receivers in the app's own package get the shipment id.
            intent.setPackage(llGoodsShare.getContext().getPackageName());
            llGoodsShare.getContext().sendBroadcast(intent);
        });
    }
}
