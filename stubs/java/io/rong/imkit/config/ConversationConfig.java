// Stands in for RongCloud's chat config (SDK not served here): the message providers a chat draws its rows with.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;

public class ConversationConfig {
    private final List<IMessageProvider> mMessageProviders = new ArrayList<>();
    private boolean mShowMoreClickAction = true;

    public ConversationConfig() {
        mMessageProviders.add(new TextMessageItemProvider());
    }

    /**
     * 用 provider 替换类为 oldProviderClass 的那个，没有则加在末尾
     */
    public void replaceMessageProvider(Class<? extends IMessageProvider> oldProviderClass, IMessageProvider provider) {
        for (int i = 0; i < mMessageProviders.size(); i++) {
            if (mMessageProviders.get(i).getClass() == oldProviderClass) {
                mMessageProviders.set(i, provider);
                return;
            }
        }
        mMessageProviders.add(provider);
    }

    public List<IMessageProvider> getMessageProviders() {
        return mMessageProviders;
    }

    public void setShowMoreClickAction(boolean showMoreClickAction) {
        mShowMoreClickAction = showMoreClickAction;
    }

    public boolean isShowMoreClickAction() {
        return mShowMoreClickAction;
    }
}
