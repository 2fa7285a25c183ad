/*
 * Renders a timeout follow-up message with text and a pair of resolved / unresolved buttons whose
 * state comes from the bean's botton1. The buttons appear only when the stored "tximUserId" is
 * non-empty and equals "ownerId". botton1 then picks one of three layouts: 0 shows both buttons
 * enabled, 1 shows only a disabled resolved button, and 2 shows only a disabled problem-submitted
 * button. While botton1 is still 0, a tap broadcasts the bean inside the app package with a "yes"
 * extra marking which button was used.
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
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class ShipperTimeoutHolder extends MessageContentHolder<ShipperTimeoutBean> {

    public final TextView tvContent;
    public final TextView tvYes;
    public final TextView tvNo;

    public ShipperTimeoutHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvYes = itemView.findViewById(R.id.tv_yes);
        tvNo = itemView.findViewById(R.id.tv_no);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_shipper_timeout;
    }

    @Override
    public void layoutVariableViews(ShipperTimeoutBean msg, int position) {
        tvContent.setText(msg.content1);
        String currentId = SPUtils.getInstance().getString("ownerId");
        final String OwnerId = SPUtils.getInstance().getString("tximUserId");

        if (!TextUtils.isEmpty(OwnerId)) {
            boolean isMine = OwnerId.equals(currentId);
            if (isMine) {
                // Both buttons are made visible first. A botton1 other than 0, 1 or 2 leaves both
                // visible with whatever enabled state and styling this view last had.
                tvYes.setVisibility(View.VISIBLE);
                tvNo.setVisibility(View.VISIBLE);
                // This branch resets every property that the other two branches change, so a
                // recycled view fully returns to the default look.
                if (msg.botton1 == 0) {
                    //默认状态
                    tvYes.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.VISIBLE);
                    tvYes.setEnabled(true);
                    tvNo.setEnabled(true);
                    tvYes.setTextColor(Color.WHITE);
                    tvNo.setTextColor(Color.WHITE);
                    tvYes.setBackgroundResource(R.drawable.shape_rect_primary_r4);
                    tvNo.setBackgroundResource(R.drawable.shape_rect_primary_r4);
                    tvYes.setText("已解决");
                    tvNo.setText("未解决");
                } else if (msg.botton1 == 1) {
                    //解决状态
                    tvYes.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    tvYes.setEnabled(false);
                    tvYes.setTextColor(Color.parseColor("#767676"));
                    tvYes.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
                    tvYes.setText("已解决");
                } else if (msg.botton1 == 2) {
                    //未解决状态
                    tvYes.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                    tvNo.setEnabled(false);
                    tvNo.setTextColor(Color.parseColor("#767676"));
                    tvNo.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
                    tvNo.setText("问题已提交");
                }


                // Handlers are attached only in the owner branch, and botton1 is read at tap time,
                // not at bind time. The handler itself never changes botton1, so the buttons are
                // restyled only when the row is bound again with a new value.
                SingleClickUtil.onSingleClick(tvYes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (msg.botton1 == 0) {
                            sendBroadcast(msg, true);
                        }
                    }
                });

                SingleClickUtil.onSingleClick(tvNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (msg.botton1 == 0) {
                            sendBroadcast(msg, false);
                        }

                    }
                });

            } else {
                tvYes.setVisibility(View.GONE);
                tvNo.setVisibility(View.GONE);
            }
        } else {
            tvYes.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
        }
    }

    private void sendBroadcast(ShipperTimeoutBean data, boolean yes) {
        Intent intent = new Intent();
        intent.setAction("IMBroadcastReceiver");
        intent.putExtra("flag", data.businessID);
        intent.putExtra("info", data);
        // yes is true for tvYes and false for tvNo; "flag" and "info" carry the same data as in
        // the other holders.
        intent.putExtra("yes", yes);
        intent.setPackage(tvContent.getContext().getPackageName());
        tvContent.getContext().sendBroadcast(intent);
    }
}
