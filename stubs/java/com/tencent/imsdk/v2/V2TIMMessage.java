// Stand-in for the Tencent IM SDK message: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Serializable so a TUIMessageBean holding it can travel in an Intent or Bundle.
 */
public class V2TIMMessage implements Serializable {
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    // 发出时由 IM 填写
    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long seq;
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.textElem = textElem;
        this.customElem = null;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.textElem = null;
        this.customElem = customElem;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * The peer of a one-to-one message; null for a group message.
     */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getSeq() {
        return seq;
    }

    /**
     * Seconds since the epoch.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
