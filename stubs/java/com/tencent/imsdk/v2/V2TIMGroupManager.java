// Stand-in for the Tencent IM SDK group manager: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of this process's IM. Every account here is taken to be in every group, so the joined
 * list is all groups.
 */
public class V2TIMGroupManager {
    private long mGroupCount;

    V2TIMGroupManager() {
    }

    /**
     * The backend makes the order groups; here the server replacement or a test does, by this call.
     * An empty groupID gets one made up. The type is not kept.
     */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String id;
        synchronized (manager) {
            id = TextUtils.isEmpty(groupID) ? "@TGS#" + (++mGroupCount) : groupID;
            if (manager.groups.containsKey(id)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_ID_IN_USE, "群组 ID 已被使用");
                return;
            }
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID(id);
            info.setGroupName(groupName);
            manager.groups.put(id, info);
        }
        V2TIMManager.succeed(callback, id);
    }

    /**
     * Sets the name, face and notification that are non-null in info.
     */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMGroupInfo group = info == null ? null : manager.groups.get(info.getGroupID());
            if (group == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "群组不存在");
                return;
            }
            if (info.getGroupName() != null) {
                group.setGroupName(info.getGroupName());
            }
            if (info.getFaceUrl() != null) {
                group.setFaceUrl(info.getFaceUrl());
            }
            if (info.getNotification() != null) {
                group.setNotification(info.getNotification());
            }
        }
        V2TIMManager.succeed(callback);
    }

    /**
     * One result per id, in order; an unknown group gives code 10010 and an info with only its id.
     */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (manager) {
            for (String id : groupIDList) {
                V2TIMGroupInfo group = manager.groups.get(id);
                if (group != null) {
                    result.add(new V2TIMGroupInfoResult(0, group));
                } else {
                    V2TIMGroupInfo missing = new V2TIMGroupInfo();
                    missing.setGroupID(id);
                    result.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, missing));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "未登录");
            return;
        }
        List<V2TIMGroupInfo> result;
        synchronized (manager) {
            result = new ArrayList<>(manager.groups.values());
        }
        V2TIMManager.succeed(callback, result);
    }
}
