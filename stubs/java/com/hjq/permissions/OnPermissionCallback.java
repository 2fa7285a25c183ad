// Stand-in for the permission library's callback, which no registry serves: granted and denied permissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions 已授予的权限
     * @param allGranted  是否全部授予
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   被拒绝的权限
     * @param doNotAskAgain 是否被永久拒绝（系统不会再弹出申请框）
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
