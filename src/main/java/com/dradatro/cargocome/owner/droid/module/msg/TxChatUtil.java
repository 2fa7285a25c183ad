/*
 * Static helpers for the IM screens. They open one-to-one or group chat pages through `TUICore` by
 * registered activity name, passing a bundle with `chatType` (1 for single, 2 for group), `chatId`
 * and an optional `chatName`. They also log out of the IM SDK and report a custom-message button
 * action to the backend. `conversationID` is shared static state built once when the class loads
 * and used by `startServiceChat`. `updateGroupMsg` binds its request to whatever activity is
 * current at call time and finishes the current activity on success.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.msg.UpdateGroupMsgModel;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.SelectServiceBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

public class TxChatUtil {
    /**
     * Conversation id of the service account: the "c2c_" prefix followed by the account id. It is
     * public and mutable, so any writer changes what `startServiceChat` opens.
     */
    public static String conversationID;

    static {
        // Runs once at class load and yields "c2c_@customer_service_account".
        conversationID = String.format("c2c_%s", "@customer_service_account");
    }

    /**
     * 单人聊天
     */
    public static void startServiceChat(){
        // Clears the unread count for the service conversation. The call is asynchronous and its
        // result is only logged, so the chat page below opens whether or not clearing succeeds.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        // Removing the prefix turns the conversation id back into the account id the chat page
        // takes as `chatId`. For example, "c2c_@customer_service_account" becomes
        // "@customer_service_account". `replace` removes every occurrence, not just the leading
        // one.
        bundle.putString("chatId", conversationID.replace("c2c_", ""));
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
    /**
     * Opens a one-to-one chat, then finishes any open group chat activity so that page does not
     * remain behind the new one.
     */
    public static void startSingleChat(String chatId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId",chatId);
        TUICore.startActivity("TUIC2CChatActivity", bundle);

        // Null means no group chat activity is currently open, and nothing is closed.
        Activity activity = SinoApplication.getActivityByClassName(TUIGroupChatActivity.class);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 单人聊天
     */
    public static void startSingleChat(String chatId, String chatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        if (!TextUtils.isEmpty(chatName)) {
            bundle.putString("chatName", chatName);
        }
        TUICore.startActivity("TUIC2CChatActivity", bundle);

        Activity activity = SinoApplication.getActivityByClassName(TUIGroupChatActivity.class);
        if (activity != null) {
            activity.finish();
        }


    }

    /**
     * 群聊
     */
    public static void startGroupChat(String chatId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", chatId);
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }

    /**
     * 群聊
     */
    public static void startGroupChat(String chatId, String chatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", chatId);
        if (!TextUtils.isEmpty(chatName)) {
            bundle.putString("chatName", chatName);
        }
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }

    /**
     * Logs out of the IM SDK; success and failure are only logged and no local state is changed
     * here.
     */
    public static void outLogin(){
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }

        });
    }

    /**
     * 更新群消息
     *
     * @param messageBean
     * @param type
     */
    public static void updateGroupMsg(TUIMessageBean messageBean, int type) {
        UpdateGroupMsgModel updateGroupMsgModel = new UpdateGroupMsgModel();
        updateGroupMsgModel.groupId = messageBean.getGroupId();
        updateGroupMsgModel.msgSeq = messageBean.getMsgSeq();

        if (messageBean instanceof CommonBean) {
            CommonBean cMessageBean = (CommonBean) messageBean;
            updateGroupMsgModel.place_text = cMessageBean.place_text;
            updateGroupMsgModel.shipperOrderId = cMessageBean.shipperorderid;
            if ("SHIPPER_KEYWORD_COMPLAINT".equals(cMessageBean.businessID)) {
                updateGroupMsgModel.bottonChangeType = 5;
            }
        } else if (messageBean instanceof SelectServiceBean) {
            SelectServiceBean selectServiceBean = (SelectServiceBean) messageBean;
            updateGroupMsgModel.place_text = selectServiceBean.place_text;
            updateGroupMsgModel.shipperOrderId = selectServiceBean.shipperorderid;

            if (type == 1) {
                updateGroupMsgModel.bottonChangeType = 0;
            } else if (type == 2) {
                updateGroupMsgModel.bottonChangeType = 1;
            } else if (type == 3) {
                updateGroupMsgModel.bottonChangeType = 2;
            }
        } else if (messageBean instanceof ShipperTimeoutBean) {
            ShipperTimeoutBean timeoutBean = (ShipperTimeoutBean) messageBean;
            updateGroupMsgModel.place_text = timeoutBean.place_text;
            updateGroupMsgModel.shipperOrderId = timeoutBean.shipperorderid;

            if (type == 1) {
                updateGroupMsgModel.bottonChangeType = 3;
            } else if (type == 2) {
                updateGroupMsgModel.bottonChangeType = 4;
            }
        }
        // The request is tied to the destroy event of the activity current at call time, which is
        // cast to `FragmentActivity`. Only `onNext` is overridden here.
        TokenRetrofit.instance().createTenCentIMService().updateGroupMsg(updateGroupMsgModel)
                .compose(RxJavas.lifecycleEventDestroy((FragmentActivity) SinoApplication.currentActivity()))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        // `currentActivity` is read again when the response arrives, so the page
                        // finished may differ from the one that made the request; a
                        // `BaseLightActivity` is left open.
                        if (!(SinoApplication.currentActivity() instanceof BaseLightActivity)) {
                            SinoApplication.currentActivity().finish();
                        }
                    }
                });
    }
}
