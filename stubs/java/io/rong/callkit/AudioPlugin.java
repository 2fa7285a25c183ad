// Stands in for RongCloud's voice-call plugin (SDK not served here): the "voice call" action of the chat input.
package io.rong.callkit;

import android.content.Context;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }
}
