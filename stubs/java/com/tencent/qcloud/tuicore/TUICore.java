// Stand-in for TUIKit's TUICore: TUIKit is not served; it opens the chat pages of the tuichat stand-in by name.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.util.HashMap;
import java.util.Map;

public class TUICore {
    private static final Map<String, Class<?>> sActivities = new HashMap<>();

    static {
        sActivities.put("TUIC2CChatActivity", TUIC2CChatActivity.class);
        sActivities.put("TUIGroupChatActivity", TUIGroupChatActivity.class);
    }

    /**
     * Starts the named page with param as its extras, from the context given at login. An unknown
     * name, or no login yet, opens nothing.
     */
    public static void startActivity(String activityName, Bundle param) {
        Class<?> activityClass = sActivities.get(activityName);
        Context context = TUILogin.getAppContext();
        if (activityClass == null || context == null) {
            Log.e("TUICore", "startActivity failed: " + activityName);
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (param != null) {
            intent.putExtras(param);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
