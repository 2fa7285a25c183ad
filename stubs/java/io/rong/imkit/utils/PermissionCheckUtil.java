// Stands in for RongCloud's permission helper (SDK not served here): holds the app's explainer shown before asking for permissions.
package io.rong.imkit.utils;

import android.content.Context;

import java.util.List;

public class PermissionCheckUtil {
    private static IRequestPermissionListListener sListener;

    public static void setRequestPermissionListListener(IRequestPermissionListListener listener) {
        sListener = listener;
    }

    public static IRequestPermissionListListener getRequestPermissionListListener() {
        return sListener;
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(Context context, List<String> deniedPermissions, IPermissionEventCallback callback);
    }

    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }
}
