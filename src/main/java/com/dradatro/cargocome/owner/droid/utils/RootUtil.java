/*
 * Treats the device as rooted when the build tags contain test-keys, or when any path in a fixed
 * list of su binaries and a Superuser app exists.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.os.Build;

import java.io.File;

/**
 * 检查设备是否已 root
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    /**
     * 系统用测试签名编译，或者存在 su 文件，都视为已 root
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // Only existence is checked. A path the app is not permitted to see makes exists
            // return false and counts as absent.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
