// Stands in for RongCloud's conversation-list data processor base (SDK not served here): the types a list shows.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public abstract class BaseDataProcessor<T> {
    public abstract Conversation.ConversationType[] supportedTypes();
}
