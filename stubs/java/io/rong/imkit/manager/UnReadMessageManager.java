// Stands in for RongCloud's unread counter (SDK not served here): tells observers the unread count of their types when the store changes.
package io.rong.imkit.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> mObservers = new LinkedHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.getInstance().addStoreListener(() -> {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry
                    : new LinkedHashMap<>(mObservers).entrySet()) {
                entry.getKey().onCountChanged(RongIMClient.getInstance().countUnread(entry.getValue()));
            }
        });
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        mObservers.put(observer, conversationTypes);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        mObservers.remove(observer);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
