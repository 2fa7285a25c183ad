/*
 * Supplies the input panel plugins for RongCloud conversations. Private chats get exactly two
 * plugins, image sending and an audio call. Every other conversation type, or a null type, keeps
 * the default list from DefaultExtensionConfig.
 */
package com.dradatro.cargocome.owner.droid.utils.rongcloud;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(final Conversation.ConversationType conversationType, final String targetId) {
        List<IPluginModule> pluginModuleList;
        // Comparing from the constant means a null conversationType takes the default branch
        // instead of throwing.
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            pluginModuleList = new ArrayList<>();
            pluginModuleList.add(new ImagePlugin());
            pluginModuleList.add(new AudioPlugin());//单聊 添加语音通话功能

        } else {
            pluginModuleList = super.getPluginModules(conversationType, targetId);
        }
        return pluginModuleList;
    }
}
