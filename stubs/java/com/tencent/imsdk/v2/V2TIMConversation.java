// Stand-in for the Tencent IM SDK conversation: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation of this process's IM: "c2c_" plus the peer's id, or "group_" plus the group id.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String userID;
    private final String groupID;

    // 按发送顺序保存的消息
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    long lastSeq;

    V2TIMConversation(int type, String id) {
        this.type = type;
        this.userID = type == V2TIM_C2C ? id : null;
        this.groupID = type == V2TIM_GROUP ? id : null;
    }

    static String conversationID(int type, String id) {
        return (type == V2TIM_C2C ? "c2c_" : "group_") + id;
    }

    public String getConversationID() {
        return conversationID(type, type == V2TIM_C2C ? userID : groupID);
    }

    public int getType() {
        return type;
    }

    /**
     * The group's name for a group chat; a one-to-one chat shows the peer's nick name where one is
     * kept (setUserProfile), else the peer's id.
     */
    public String getShowName() {
        if (type == V2TIM_GROUP) {
            V2TIMGroupInfo info = V2TIMManager.getInstance().findGroup(groupID);
            if (info != null && info.getGroupName() != null) {
                return info.getGroupName();
            }
            return groupID;
        }
        String[] profile = V2TIMManager.getInstance().findProfile(userID);
        return profile != null && profile[0] != null ? profile[0] : userID;
    }

    public String getFaceUrl() {
        if (type == V2TIM_GROUP) {
            V2TIMGroupInfo info = V2TIMManager.getInstance().findGroup(groupID);
            return info == null ? null : info.getFaceUrl();
        }
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
