package com.dradatro.cargocome.owner.droid.module.msg.processor;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imlib.model.Conversation;

/**
 * Declares PRIVATE as the only conversation type this processor handles.
 */
public class PrivateDataProcessor extends BaseDataProcessor<Conversation> {
    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE};
    }
}
