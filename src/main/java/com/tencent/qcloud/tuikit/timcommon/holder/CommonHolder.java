/*
 * Renders a custom chat message with a text body and one action button, and turns a tap on that
 * button into an app-local broadcast that carries the message bean. layoutVariableViews first
 * decides the button's visibility from two stored preferences. It then styles the button from the
 * bean's businessID and botton1, and finally registers a debounced click handler that calls
 * sendBroadcast. The receiver of the "IMBroadcastReceiver" action gets the bean under "info" and
 * its businessID under "flag".
 */
package com.tencent.qcloud.tuikit.timcommon.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class CommonHolder extends MessageContentHolder<CommonBean> {

    private final TextView tvContent;
    private final TextView tvBtn;

    public CommonHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvBtn = itemView.findViewById(R.id.tv_btn);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_common;
    }

    @Override
    public void layoutVariableViews(CommonBean bean, int position) {
        tvContent.setText(bean.content1);
        tvBtn.setText(bean.btnText);

        // The button is shown only when "tximUserId" is non-empty and equals the stored "ownerId".
        // For example, "u1" with "u1" shows it, while "u1" with "u2", or an empty "tximUserId",
        // hides it.
        String currentId = SPUtils.getInstance().getString("ownerId");
        final String OwnerId = SPUtils.getInstance().getString("tximUserId");

        if (!TextUtils.isEmpty(OwnerId)) {
            boolean isMine = OwnerId.equals(currentId);
            if (isMine) {
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                tvBtn.setVisibility(View.GONE);
            }
        } else {
            tvBtn.setVisibility(View.GONE);
        }

        //判断是否已经提交过投诉,自定义消息里已经提交过传botton1不等于0
        if (bean.businessID.equals("SHIPPER_KEYWORD_COMPLAINT") && bean.botton1 != 0) {
            tvBtn.setEnabled(false);
            tvBtn.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
            tvBtn.setTextColor(Color.parseColor("#767676"));
            tvBtn.setText("已提交投诉");
        } else {
            // Both branches set the enabled state, background and text colour, so a recycled view
            // never keeps the disabled look from an earlier message.
            tvBtn.setEnabled(true);
            tvBtn.setBackgroundResource(R.drawable.shape_rect_primary_r4);
            tvBtn.setTextColor(Color.WHITE);
        }
        // The handler is registered again on every bind, so the lambda captures this position's
        // bean and not one from an earlier binding.
        SingleClickUtil.onSingleClick(tvBtn, v -> sendBroadcast(bean));
    }

    private void sendBroadcast(CommonBean bean) {
        Intent intent = new Intent();
        intent.setAction("IMBroadcastReceiver");
        intent.putExtra("flag", bean.businessID);
        intent.putExtra("info", bean);
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(tvContent.getContext().getPackageName());
        tvContent.getContext().sendBroadcast(intent);
    }
}
