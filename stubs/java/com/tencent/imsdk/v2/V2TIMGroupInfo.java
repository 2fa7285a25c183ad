// Stand-in for the Tencent IM SDK group info: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

/**
 * Keeps id, name, face, notification; the SDK class also has group type, member count.
 */
public class V2TIMGroupInfo {
    private String groupID;
    private String groupName;
    private String faceUrl;
    private String notification;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
