/*
 * Renders a service-selection message with a text body and three action buttons, each usable once
 * per message. The constructor captures each button's layout-defined background and text colours
 * so that later binds can restore them after a button was greyed out. layoutVariableViews sets
 * visibility from stored preferences, then enables and styles each button from its own bean flag
 * (bottonhd, bottonfp, bottonbx), then registers the click handlers. A tap on an unused button
 * broadcasts the bean together with the button's view id, then sets that flag to 1 on the bean.
 */
package com.tencent.qcloud.tuikit.timcommon.holder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.SelectServiceBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class SelectServiceHolder extends MessageContentHolder<SelectServiceBean> {

    private final TextView tvContent;
    private final TextView tvBtn1;
    private final TextView tvBtn2;
    private final TextView tvBtn3;
    /**
     * These are snapshots taken before any bind changes the views. Restoring from them keeps the
     * enabled look identical to the layout.
     */
    private final Drawable btn1Bg, btn2Bg, btn3Bg;
    private final ColorStateList btn1Color, btn2Color, btn3Color;

    public SelectServiceHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvBtn1 = itemView.findViewById(R.id.tv_btn1);
        tvBtn2 = itemView.findViewById(R.id.tv_btn2);
        tvBtn3 = itemView.findViewById(R.id.tv_btn3);
        btn1Bg = tvBtn1.getBackground();
        btn2Bg = tvBtn2.getBackground();
        btn3Bg = tvBtn3.getBackground();
        btn1Color = tvBtn1.getTextColors();
        btn2Color = tvBtn2.getTextColors();
        btn3Color = tvBtn3.getTextColors();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_custom_select_service;
    }

    @Override
    public void layoutVariableViews(SelectServiceBean bean, int position) {
        tvContent.setText(bean.content1);

        String currentId = SPUtils.getInstance().getString("ownerId");
        final String OwnerId = SPUtils.getInstance().getString("tximUserId");
        // isMine affects only visibility; whether a button is enabled depends on its flag alone.
        boolean isMine = false;
        if (!TextUtils.isEmpty(OwnerId)) {
            isMine = OwnerId.equals(currentId);
            if (isMine) {
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn3.setVisibility(View.VISIBLE);
            } else {
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.GONE);
                tvBtn3.setVisibility(View.GONE);
            }
        } else {
            tvBtn1.setVisibility(View.GONE);
            tvBtn2.setVisibility(View.GONE);
            tvBtn3.setVisibility(View.GONE);
        }

        // A flag of 0 enables its button and any other value disables it. For example, bottonhd 0,
        // bottonfp 1 and bottonbx 2 give enabled, disabled, disabled.
        tvBtn1.setEnabled(bean.bottonhd == 0);
        tvBtn2.setEnabled(bean.bottonfp == 0);
        tvBtn3.setEnabled(bean.bottonbx == 0);

        // Only the values 1 and 0 change the styling. Any other value disables the button but
        // leaves the background and colour the last bind set.
        if (bean.bottonhd == 1) {
            tvBtn1.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
            tvBtn1.setTextColor(Color.parseColor("#767676"));
        } else if (bean.bottonhd == 0) {
            tvBtn1.setBackground(btn1Bg);
            tvBtn1.setTextColor(btn1Color);
        }
        if (bean.bottonfp == 1) {
            tvBtn2.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
            tvBtn2.setTextColor(Color.parseColor("#767676"));
        } else if (bean.bottonfp == 0) {
            tvBtn2.setBackground(btn2Bg);
            tvBtn2.setTextColor(btn2Color);
        }
        if (bean.bottonbx == 1) {
            tvBtn3.setBackgroundResource(R.drawable.shape_rect_f4f5f9_r4);
            tvBtn3.setTextColor(Color.parseColor("#767676"));
        } else if (bean.bottonbx == 0) {
            tvBtn3.setBackground(btn3Bg);
            tvBtn3.setTextColor(btn3Color);
        }

        // The flag is checked inside the handler and set to 1 after the broadcast, so a second tap
        // on the same bean sends nothing. The button keeps its enabled styling until the row is
        // bound again.
        SingleClickUtil.onSingleClick(tvBtn1, v -> {
            if (bean.bottonhd == 0) {
                sendBroadcast(bean, R.id.tv_btn1);
                bean.bottonhd = 1;
            }
        });

        SingleClickUtil.onSingleClick(tvBtn2, v -> {
            if (bean.bottonfp == 0) {
                sendBroadcast(bean, R.id.tv_btn2);
                bean.bottonfp = 1;
            }
        });

        SingleClickUtil.onSingleClick(tvBtn3, v -> {
            if (bean.bottonbx == 0) {
                sendBroadcast(bean, R.id.tv_btn3);
                bean.bottonbx = 1;
            }
        });
    }

    private void sendBroadcast(SelectServiceBean bean, int viewId) {
        Intent intent = new Intent();
        intent.setAction("IMBroadcastReceiver");
        intent.putExtra("flag", bean.businessID);
        intent.putExtra("info", bean);
        // viewId tells the receiver which button was tapped: tv_btn1, tv_btn2 or tv_btn3.
        intent.putExtra("viewId", viewId);
        intent.setPackage(tvContent.getContext().getPackageName());
        tvContent.getContext().sendBroadcast(intent);
    }
}
