// Stand-in for the Tencent IM SDK entry point: the served SDK builds carry Android-only native libraries, so this process keeps its own in-memory IM.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the IM of this process: init and login state, the conversations with their messages and
 * unread counts, the groups, and the listeners. Every account in the process shares one store, as
 * the IM server would; a message from someone else arrives through deliverMessage. Callbacks and
 * listeners run on the main thread, after the call has changed the store.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10025;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMMessageManager sMessageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager sConversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager sGroupManager = new V2TIMGroupManager();

    private Context mContext;
    private String mLoginUser;
    private int mLoginStatus = V2TIM_STATUS_LOGOUT;
    private long mMsgCount;

    private final List<V2TIMSDKListener> mSDKListeners = new ArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    // 会话 ID -> 会话，按建立顺序
    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    // 用户 ID -> {昵称, 头像}
    private final Map<String, String[]> mProfiles = new LinkedHashMap<>();

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return sMessageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return sConversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return sGroupManager;
    }

    /**
     * A second call keeps the first context. The connection to this in-process IM
     * succeeds at once, so onConnectSuccess follows.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        for (V2TIMSDKListener listener : new ArrayList<>(mSDKListeners)) {
            post(listener::onConnectSuccess);
        }
        return true;
    }

    /**
     * Forgets everything: login, listeners, conversations and groups. The store lives as long as
     * this class, so tests sharing one class loader call it between cases.
     */
    public synchronized void unInitSDK() {
        mContext = null;
        mLoginUser = null;
        mLoginStatus = V2TIM_STATUS_LOGOUT;
        mSDKListeners.clear();
        conversationListeners.clear();
        msgListeners.clear();
        conversations.clear();
        groups.clear();
        mProfiles.clear();
    }

    public synchronized void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !mSDKListeners.contains(listener)) {
            mSDKListeners.add(listener);
        }
    }

    public synchronized void removeIMSDKListener(V2TIMSDKListener listener) {
        mSDKListeners.remove(listener);
    }

    /**
     * No sig can be checked here, so any non-empty one is taken. Logging in as another account
     * replaces the current one.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (mContext == null) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "IM 未初始化");
                return;
            }
            if (TextUtils.isEmpty(userID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "参数错误");
                return;
            }
            if (TextUtils.isEmpty(userSig)) {
                fail(callback, ERR_USER_SIG_INVALID, "UserSig 无效");
                return;
            }
            mLoginUser = userID;
            mLoginStatus = V2TIM_STATUS_LOGINED;
        }
        succeed(callback);
        notifyUnreadChanged();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            mLoginUser = null;
            mLoginStatus = V2TIM_STATUS_LOGOUT;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    public synchronized int getLoginStatus() {
        return mLoginStatus;
    }

    /**
     * Returns the message id, or null when nothing was sent.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = sMessageManager.createCustomMessage(customData);
        return send(message, null, groupID, callback);
    }

    /**
     * The other side of this IM: a message from another account (a driver, the backend's
     * administrator) arrives here as it would over the network. A null groupID makes it a
     * one-to-one message to whoever is logged in. Returns the stored message, or null when the
     * group does not exist.
     */
    public V2TIMMessage deliverMessage(String sender, V2TIMMessage message, String groupID) {
        V2TIMMessage stored;
        synchronized (this) {
            if (!TextUtils.isEmpty(groupID) && !groups.containsKey(groupID)) {
                return null;
            }
            stored = store(message, sender, TextUtils.isEmpty(groupID) ? sender : null, groupID);
        }
        for (V2TIMAdvancedMsgListener listener : listeners(msgListeners)) {
            post(() -> listener.onRecvNewMessage(stored));
        }
        notifyUnreadChanged();
        return stored;
    }

    /**
     * The backend's side, as deliverMessage is: it imports an account with its nick name and face
     * URL, which the account's messages carry from then on.
     */
    public synchronized void setUserProfile(String userID, String nickName, String faceUrl) {
        mProfiles.put(userID, new String[]{nickName, faceUrl});
    }

    synchronized String[] findProfile(String userID) {
        return mProfiles.get(userID);
    }

    // 发送：自己发的消息存入会话，不计未读
    String send(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage stored;
        synchronized (this) {
            if (mLoginStatus != V2TIM_STATUS_LOGINED) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "未登录");
                return null;
            }
            if (message == null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
                fail(callback, ERR_INVALID_PARAMETERS, "参数错误");
                return null;
            }
            if (!TextUtils.isEmpty(groupID) && !groups.containsKey(groupID)) {
                fail(callback, ERR_GROUP_NOT_FOUND, "群组不存在");
                return null;
            }
            stored = store(message, mLoginUser, TextUtils.isEmpty(groupID) ? receiver : null,
                    TextUtils.isEmpty(groupID) ? null : groupID);
        }
        if (callback instanceof V2TIMSendCallback) {
            post(() -> ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100));
        }
        if (callback != null) {
            post(() -> callback.onSuccess(stored));
        }
        return stored.getMsgID();
    }

    private V2TIMMessage store(V2TIMMessage message, String sender, String userID, String groupID) {
        int type = groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        String id = groupID != null ? groupID : userID;
        String conversationID = V2TIMConversation.conversationID(type, id);
        V2TIMConversation conversation = conversations.get(conversationID);
        if (conversation == null) {
            conversation = new V2TIMConversation(type, id);
            conversations.put(conversationID, conversation);
        }
        message.msgID = String.valueOf(++mMsgCount);
        message.sender = sender;
        String[] profile = findProfile(sender);
        if (profile != null) {
            message.nickName = profile[0];
            message.faceUrl = profile[1];
        }
        message.userID = userID;
        message.groupID = groupID;
        message.seq = ++conversation.lastSeq;
        message.timestamp = System.currentTimeMillis() / 1000;
        conversation.messages.add(message);
        if (!TextUtils.equals(sender, mLoginUser)) {
            conversation.unreadCount++;
        }
        return message;
    }

    synchronized V2TIMGroupInfo findGroup(String groupID) {
        return groupID == null ? null : groups.get(groupID);
    }

    synchronized boolean isLoggedIn() {
        return mLoginStatus == V2TIM_STATUS_LOGINED;
    }

    synchronized long totalUnread() {
        long total = 0;
        for (V2TIMConversation conversation : conversations.values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    void notifyUnreadChanged() {
        long total = totalUnread();
        for (V2TIMConversationListener listener : listeners(conversationListeners)) {
            post(() -> listener.onTotalUnreadMessageCountChanged(total));
        }
    }

    synchronized <T> List<T> listeners(List<T> list) {
        return new ArrayList<>(list);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
