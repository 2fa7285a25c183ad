/*
 * Hooks into the permissions library's request flow. A long toast shows the purpose string given
 * at construction, and then the library's default request runs unchanged.
 */
package com.dradatro.cargocome.owner.droid.utils.xxpermision;

import android.app.Activity;

import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 申请权限前先告诉用户权限的用途，再向系统申请。
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * 权限用途，如 "用于获取当前位置"
     */
    private final String mDescription;

    public PermissionInterceptor(String description) {
        mDescription = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Shown only when the system will actually ask; already granted permissions skip this.
        ToastUtils.longToast("权限说明：" + mDescription);
        // Delegating to the interface default keeps the library's own request and callback
        // handling.
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }
}
