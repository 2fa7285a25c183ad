// Stands in for RongCloud's message row provider (SDK not served here): makes and fills the chat rows of one message kind.
package io.rong.imkit.conversation.messgelist.provider;

import android.view.ViewGroup;

import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider {
    boolean isItemViewType(MessageContent content);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, Message message);
}
