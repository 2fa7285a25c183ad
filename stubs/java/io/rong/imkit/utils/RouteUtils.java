// Stands in for RongCloud's page routes (SDK not served here): which app activity shows a chat or the chat list.
package io.rong.imkit.utils;

import android.app.Activity;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    private static final Map<RongActivityType, Class<? extends Activity>> sActivities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        sActivities.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) {
        return sActivities.get(type);
    }

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity
    }
}
