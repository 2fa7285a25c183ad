/*
 * Reports whether the device has a connected network right now, reading the active network from
 * the system connectivity service through the application context.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dradatro.cargocome.owner.droid.app.SinoApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) SinoApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service can't be obtained, the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, and an active network must also report itself connected.
        return info != null && info.isConnected();
    }
}
