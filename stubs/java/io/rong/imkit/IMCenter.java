// Stands in for RongCloud's IMKit centre (SDK not served here): holds the click listener the chat screen calls.
package io.rong.imkit;

import io.rong.imkit.config.ConversationClickListener;

public class IMCenter {
    private static ConversationClickListener sConversationClickListener;

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return sConversationClickListener;
    }
}
