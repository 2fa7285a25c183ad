// Stand-in for TUIKit's group chat page: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.OrderModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel2;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.CustomNoticeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds the group notice: the title bar's right icon asks the app to show it. Without a "chatName"
 * the title is the group's name. An order or waybill group ("订单编号…的群聊") asks the app for its
 * order ("orderInfo"), shows it in a CustomNoticeLayout, and saves whether the order may still be
 * changed from the chat.
 */
public class TUIGroupChatActivity extends TUIBaseChatActivity {

    @Override
    protected int getChatType() {
        return 2;
    }

    private CustomNoticeLayout mNoticeLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNoticeLayout = new CustomNoticeLayout(this);
        mNoticeLayout.setVisibility(View.GONE);
        ((LinearLayout) titleBar.getParent()).addView(mNoticeLayout, 1);
        EventBus.getDefault().register(this);
        requestOrderInfo(chatName);
        titleBar.getRightIcon().setImageResource(android.R.drawable.ic_menu_info_details);
        titleBar.getRightIcon().setOnClickListener(v -> {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "showNotice");
            intent.putExtra("groupId", chatId);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        });
        if (TextUtils.isEmpty(chatName)) {
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> results) {
                    String name = results.get(0).getGroupInfo().getGroupName();
                    if (!TextUtils.isEmpty(name)) {
                        titleBar.setTitle(name, ITitleBarLayout.Position.MIDDLE);
                        requestOrderInfo(name);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    private void requestOrderInfo(String groupName) {
        Matcher matcher = Pattern.compile("^(订单编号|运单编号)(.*?)的群聊$").matcher(groupName == null ? "" : groupName);
        if (!matcher.find()) {
            return;
        }
        Intent intent = new Intent("IMBroadcastReceiver");
        intent.putExtra("flag", "orderInfo");
        intent.putExtra("orderCode", matcher.group(2).trim());
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    // 货源：订单 JSON，失败时为 ""
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        OrderModel order = new Gson().fromJson(json, OrderModel.class);
        SPUtils.getInstance().put("canJump", order.status == 1);
        SPUtils.getInstance().put("isDispatchPending", order.isDispatchPending);
        SPUtils.getInstance().put("isDriverQuotate", order.isDriverQuotate);
        mNoticeLayout.setOrderModel(order);
        mNoticeLayout.setOnNoticeClickListener(v -> {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "jumpToWaybillDetail");
            intent.putExtra("id", order.id);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        });
        mNoticeLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarrierOrder(SimpleCarrierOrderModel model) {
        mNoticeLayout.setCarrierOrder(model);
        mNoticeLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarrierOrder(SimpleCarrierOrderModel2 model) {
        mNoticeLayout.setCarrierOrder(model);
        mNoticeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
