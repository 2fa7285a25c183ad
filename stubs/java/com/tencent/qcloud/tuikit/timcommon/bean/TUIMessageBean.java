// Stand-in for TUIKit's TUIMessageBean: TUIKit is not served.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * A chat message as the chat page shows it. Custom message beans extend it with the fields of their
 * JSON data. Serializable, so a bean can go into an Intent or Bundle with its message.
 */
public class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /**
     * Null for a one-to-one message or one not yet sent.
     */
    public String getGroupId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getGroupID();
    }

    public long getMsgSeq() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getSeq();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /**
     * The text a message shows without a holder of its own: the text, or a custom message's
     * description.
     */
    public String getExtra() {
        if (v2TIMMessage == null) {
            return "";
        }
        if (v2TIMMessage.getTextElem() != null) {
            return v2TIMMessage.getTextElem().getText();
        }
        if (v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getDescription() != null) {
            return v2TIMMessage.getCustomElem().getDescription();
        }
        return "[自定义消息]";
    }
}
