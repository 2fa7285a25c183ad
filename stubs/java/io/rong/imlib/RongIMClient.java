// Stands in for RongCloud's IM client (SDK not served here): connection state and an in-memory message store for this process.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    // 会话 key（类型:对方 id）-> 消息，按发送先后；会话按最近一条消息的先后排列
    private final Map<String, List<Message>> mMessages = new LinkedHashMap<>();
    private final List<Runnable> mStoreListeners = new ArrayList<>();
    private ConnectionStatusListener mStatusListener;
    private ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String mCurrentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void getUnreadCount(Conversation.ConversationType[] conversationTypes, ResultCallback<Integer> callback) {
        if (conversationTypes == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        callback.onSuccess(countUnread(conversationTypes));
    }

    /**
     * 所给会话类型中对方发来且未读的消息数
     */
    public int countUnread(Conversation.ConversationType[] conversationTypes) {
        int count = 0;
        for (List<Message> list : mMessages.values()) {
            for (Message message : list) {
                if (!message.isRead() && contains(conversationTypes, message.getConversationType())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 所给类型的会话，最近有消息的在前，带最后一条消息和未读数
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... conversationTypes) {
        List<Conversation> conversations = new ArrayList<>();
        for (List<Message> list : mMessages.values()) {
            Message latest = list.get(list.size() - 1);
            if (!contains(conversationTypes, latest.getConversationType())) {
                continue;
            }
            Conversation conversation = new Conversation(latest.getConversationType(), latest.getTargetId());
            conversation.setLatestMessage(latest.getContent());
            int unread = 0;
            for (Message message : list) {
                if (!message.isRead()) {
                    unread++;
                }
            }
            conversation.setUnreadMessageCount(unread);
            conversations.add(conversation);
        }
        Collections.reverse(conversations);
        callback.onSuccess(conversations);
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    /**
     * 一个会话的全部消息（副本）
     */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = mMessages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * 以当前用户身份发出一条消息，存入本地并通知监听者
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        // Nothing is transmitted. The real client sends the message to the server, while this stub
        // only appends it to the in-memory store, which is lost with the process.
        return addMessage(new Message(type, targetId, mCurrentUserId, Message.MessageDirection.SEND,
                content, System.currentTimeMillis()));
    }

    /**
     * 存入一条对方发来的消息（未读），并通知监听者
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        return addMessage(new Message(type, targetId, targetId, Message.MessageDirection.RECEIVE,
                content, System.currentTimeMillis()));
    }

    private Message addMessage(Message message) {
        String k = key(message.getConversationType(), message.getTargetId());
        // 移到末尾：最近有消息的会话排在最后
        List<Message> list = mMessages.remove(k);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(message);
        mMessages.put(k, list);
        notifyStoreChanged();
        return message;
    }

    /**
     * 会话中的消息全部标为已读
     */
    public void clearUnread(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        for (Message message : getMessages(type, targetId)) {
            if (!message.isRead()) {
                message.setRead(true);
                changed = true;
            }
        }
        if (changed) {
            notifyStoreChanged();
        }
    }

    public void addStoreListener(Runnable listener) {
        mStoreListeners.add(listener);
    }

    public void removeStoreListener(Runnable listener) {
        mStoreListeners.remove(listener);
    }

    private void notifyStoreChanged() {
        for (Runnable listener : new ArrayList<>(mStoreListeners)) {
            listener.run();
        }
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        mStatusListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    /**
     * 本进程内没有融云服务器：token 即当前用户 id，连接即刻完成
     */
    public void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        // The real client sends the token to the RongCloud server for checking and gets the user
        // id back from it; here nothing is checked beyond the empty test.
        mCurrentUserId = token;
        // No database is opened here. The real SDK reports the state of its local message database
        // through this callback, while this stub always reports success.
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(token);
    }

    public void logout() {
        mCurrentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        mStatus = status;
        if (mStatusListener != null) {
            mStatusListener.onChanged(status);
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            UNCONNECTED, CONNECTED, SIGN_OUT, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }
}
