// Stand-in for TUIKit's TUILogin: TUIKit is not served; it logs in to the in-process IM of the V2TIMManager stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context sAppContext;

    /**
     * Inits the IM when needed, then logs in. The config (no TUIKit options are used here) may be
     * null.
     */
    public static void login(Context context, int sdkAppId, String userId, String userSig, Object config, TUICallback callback) {
        sAppContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppId, null);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * The context given at login, or null before it.
     */
    public static Context getAppContext() {
        return sAppContext;
    }
}
