/*
 * Renders an address-confirmation message: title, prompt, loading and unloading places, an
 * optional via-point for each, carriage type, vehicle info and loading time. The modify link is
 * shown only when the stored "tximUserId" is non-empty and matches "ownerId". Tapping it sends an
 * app-local "IMBroadcastReceiver" broadcast with the bean and its businessID. The two via-point
 * rows and the two unload divider lines are shown or hidden on every bind, depending on whether
 * the bean's via strings are empty. Because of this, a recycled row never shows a via-point left
 * over from a previous message.
 */
package com.tencent.qcloud.tuikit.timcommon.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.tencent.qcloud.tuicore.util.SPUtils;
import com.dradatro.cargocome.owner.droid.widget.DividerView;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ConfirmAddressBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class ConfirmAddressHolder extends MessageContentHolder<ConfirmAddressBean> {

    private final TextView tvTitle;
    private final TextView tvHelloInfo;
    private final TextView tvStartPlace;
    private final TextView tvEndPlace;
    private final TextView tvStartPlacePass;
    private final TextView tvEndPlacePass;
    private final TextView tvCarriageWay;
    private final TextView tvCarInfo;
    private final TextView tvTime;

    private final TextView tvModify;

    /**
     * These rows are toggled as a whole rather than only their text views, so an empty via-point
     * leaves no blank line.
     */
    private final LinearLayout ll_via_start_pcd;
    private final LinearLayout ll_via_end_pcd;
    private final DividerView dv_unload_line;
    private final DividerView dv_unload_line2;

    public ConfirmAddressHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvHelloInfo = itemView.findViewById(R.id.tv_hello_info);
        tvStartPlace = itemView.findViewById(R.id.tv_start_place);
        tvEndPlace = itemView.findViewById(R.id.tv_end_place);
        tvStartPlacePass = itemView.findViewById(R.id.tv_start_place_pass);
        tvEndPlacePass = itemView.findViewById(R.id.tv_end_place_pass);
        tvCarriageWay = itemView.findViewById(R.id.tv_carriage_way);
        tvCarInfo = itemView.findViewById(R.id.tv_car_info);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvModify = itemView.findViewById(R.id.tv_modify);
        ll_via_start_pcd = itemView.findViewById(R.id.ll_via_start_pcd);
        ll_via_end_pcd = itemView.findViewById(R.id.ll_via_end_pcd);
        dv_unload_line = itemView.findViewById(R.id.dv_unload_line);
        dv_unload_line2 = itemView.findViewById(R.id.dv_unload_line2);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_confirm_address;
    }

    @Override
    public void layoutVariableViews(ConfirmAddressBean bean, int position) {
        // The visibility rule is the same as in the other holders. Matching non-empty ids show
        // tvModify; a mismatch or an empty "tximUserId" hides it.
        String currentId = SPUtils.getInstance().getString("ownerId");
        final String OwnerId = SPUtils.getInstance().getString("tximUserId");

        if (!TextUtils.isEmpty(OwnerId)) {
            boolean isMine = OwnerId.equals(currentId);
            if (isMine) {
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }
        } else {
            tvModify.setVisibility(View.GONE);
        }

        //修改跳转
        SingleClickUtil.onSingleClick(tvModify, v -> {
            Intent intent = new Intent();
            intent.setAction("IMBroadcastReceiver");
            intent.putExtra("flag", bean.businessID);
            intent.putExtra("info", bean);
            intent.setPackage(tvModify.getContext().getPackageName());
            tvModify.getContext().sendBroadcast(intent);
        });

        tvTitle.setText(bean.title);
        //提示语
        tvHelloInfo.setText(bean.content1);
        tvStartPlace.setText(bean.delivery);
        tvEndPlace.setText(bean.arrival);

        //判断经过的地址有没有,没有就隐藏
        if (!TextUtils.isEmpty(bean.viadelivery)) {
            tvStartPlacePass.setText(bean.viadelivery);
            ll_via_start_pcd.setVisibility(View.VISIBLE);
        }else {
            ll_via_start_pcd.setVisibility(View.GONE);
        }
        // The unloading via-point also drives both divider lines; the loading via-point never
        // changes them.
        if (!TextUtils.isEmpty(bean.viaarrival)) {
            ll_via_end_pcd.setVisibility(View.VISIBLE);
            tvEndPlacePass.setText(bean.viaarrival);
            dv_unload_line.setVisibility(View.VISIBLE);
            dv_unload_line2.setVisibility(View.VISIBLE);
        }else {
            ll_via_end_pcd.setVisibility(View.GONE);
            dv_unload_line.setVisibility(View.GONE);
            dv_unload_line2.setVisibility(View.GONE);
        }

        tvCarriageWay.setText(bean.carriagetype);
        tvCarInfo.setText(bean.carinfo);
        // The loading-time label is prepended by string concatenation, so a null loadingtime shows
        // as the word "null".
        tvTime.setText("装货时间：" + bean.loadingtime);

    }
}
