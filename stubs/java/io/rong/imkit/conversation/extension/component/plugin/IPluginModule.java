// Stands in for RongCloud's input-bar plugin (SDK not served here): one extra action of the chat input.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public interface IPluginModule {
    String obtainTitle(Context context);
}
