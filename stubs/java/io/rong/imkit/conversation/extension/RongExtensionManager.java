// Stands in for RongCloud's extension manager (SDK not served here): holds the input-bar config the chat screen reads.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private DefaultExtensionConfig mExtensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig extensionConfig) {
        mExtensionConfig = extensionConfig;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return mExtensionConfig;
    }
}
