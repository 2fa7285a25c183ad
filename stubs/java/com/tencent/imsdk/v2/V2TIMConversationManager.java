// Stand-in for the Tencent IM SDK conversation manager: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread counts and conversation lookups over the conversations V2TIMManager keeps.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        V2TIMManager.succeed(callback, manager.totalUnread());
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            if (listener != null && !manager.conversationListeners.contains(listener)) {
                manager.conversationListeners.add(listener);
            }
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            manager.conversationListeners.remove(listener);
        }
    }

    /**
     * With both marks 0 every message counts as read. Otherwise only the unread messages up to the
     * mark do: up to cleanTimestamp (seconds) in a one-to-one chat, up to cleanSequence in a group.
     * An unknown conversation has nothing to clean.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        boolean changed = false;
        synchronized (manager) {
            V2TIMConversation conversation = manager.conversations.get(conversationID);
            if (conversation != null && conversation.unreadCount > 0) {
                int left = 0;
                if (cleanTimestamp != 0 || cleanSequence != 0) {
                    // 未读的是最后 unreadCount 条别人发的消息
                    int seen = 0;
                    for (int i = conversation.messages.size() - 1; i >= 0 && seen < conversation.unreadCount; i--) {
                        V2TIMMessage message = conversation.messages.get(i);
                        if (message.isSelf()) {
                            continue;
                        }
                        seen++;
                        boolean after = conversation.getType() == V2TIMConversation.V2TIM_GROUP
                                ? message.getSeq() > cleanSequence : message.getTimestamp() > cleanTimestamp;
                        if (after) {
                            left++;
                        }
                    }
                }
                changed = left != conversation.unreadCount;
                conversation.unreadCount = left;
            }
        }
        V2TIMManager.succeed(callback);
        if (changed) {
            manager.notifyUnreadChanged();
        }
    }

    /**
     * The conversations among the given ids that exist; unknown ids are left out.
     */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (manager) {
            for (String id : conversationIDList) {
                V2TIMConversation conversation = manager.conversations.get(id);
                if (conversation != null) {
                    result.add(conversation);
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }
}
