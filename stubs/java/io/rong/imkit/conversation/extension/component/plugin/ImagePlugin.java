// Stands in for RongCloud's image plugin (SDK not served here): the "picture" action of the chat input.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
