// Stand-in for the Tencent IM SDK message manager: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates, sends, lists and searches the messages kept by V2TIMManager.
 */
public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data, null, null));
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(new V2TIMCustomElem(data, description, extension));
    }

    /**
     * A non-empty groupID sends to that group, otherwise to the receiver. Priority, online-only and
     * offline push do not apply inside one process. Returns the message id, or null when nothing
     * was sent.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return V2TIMManager.getInstance().send(message, receiver, groupID, callback);
    }

    /**
     * Newest first: up to count messages older than lastMsg, or the newest ones when lastMsg is
     * null.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.conversationID(V2TIMConversation.V2TIM_C2C, userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(V2TIMConversation.conversationID(V2TIMConversation.V2TIM_GROUP, groupID), count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            V2TIMConversation conversation = manager.conversations.get(conversationID);
            if (conversation != null) {
                int end = conversation.messages.size();
                if (lastMsg != null) {
                    end = conversation.messages.indexOf(lastMsg);
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(conversation.messages.get(i));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            if (listener != null && !manager.msgListeners.contains(listener)) {
                manager.msgListeners.add(listener);
            }
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            manager.msgListeners.remove(listener);
        }
    }

    /**
     * Matches text messages by their text and custom messages by their description, any keyword
     * sufficing. One item per conversation with a match, its messages newest first; a page holds
     * searchCount items and the cursor is the offset of the next page.
     */
    public void searchCloudMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        // This stub searches only the conversations V2TIMManager holds in this process, while the
        // SDK's cloud search queries the server.
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        if (param == null || param.keywordList == null || param.keywordList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "参数错误");
            return;
        }
        long to = param.searchTimePosition > 0 ? param.searchTimePosition : Long.MAX_VALUE;
        long from = param.searchTimePosition > 0 && param.searchTimePeriod > 0 ? param.searchTimePosition - param.searchTimePeriod : 0;
        List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
        synchronized (manager) {
            for (V2TIMConversation conversation : manager.conversations.values()) {
                List<V2TIMMessage> matched = new ArrayList<>();
                for (int i = conversation.messages.size() - 1; i >= 0; i--) {
                    V2TIMMessage message = conversation.messages.get(i);
                    if (message.getTimestamp() >= from && message.getTimestamp() <= to && matches(message, param.keywordList)) {
                        matched.add(message);
                    }
                }
                if (!matched.isEmpty()) {
                    items.add(new V2TIMMessageSearchResultItem(conversation.getConversationID(), matched));
                }
            }
        }
        int start = TextUtils.isEmpty(param.searchCursor) ? 0 : Integer.parseInt(param.searchCursor);
        int end = Math.min(items.size(), start + param.searchCount);
        List<V2TIMMessageSearchResultItem> page = new ArrayList<>(items.subList(Math.min(start, end), end));
        String cursor = end < items.size() ? String.valueOf(end) : "";
        V2TIMManager.succeed(callback, new V2TIMMessageSearchResult(page, cursor));
    }

    private static boolean matches(V2TIMMessage message, List<String> keywords) {
        String text = null;
        if (message.getTextElem() != null) {
            text = message.getTextElem().getText();
        } else if (message.getCustomElem() != null) {
            text = message.getCustomElem().getDescription();
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
