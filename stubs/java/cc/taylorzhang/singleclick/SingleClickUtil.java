// Stand-in for the single-click helper library, which no registry serves: drops repeat clicks.
package cc.taylorzhang.singleclick;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class SingleClickUtil {

    private static final long DEFAULT_INTERVAL = 500;

    // 每个 View 上次生效的点击时间
    private static final Map<View, Long> sLastClickTimes = new WeakHashMap<>();

    public static void onSingleClick(View view, View.OnClickListener listener) {
        onSingleClick(view, DEFAULT_INTERVAL, listener);
    }

    public static void onSingleClick(View view, long interval, View.OnClickListener listener) {
        view.setOnClickListener(v -> determineTriggerSingleClick(v, interval, listener));
    }

    public static void determineTriggerSingleClick(View view, View.OnClickListener listener) {
        determineTriggerSingleClick(view, DEFAULT_INTERVAL, listener);
    }

    private static void determineTriggerSingleClick(View view, long interval, View.OnClickListener listener) {
        long now = SystemClock.elapsedRealtime();
        Long last = sLastClickTimes.get(view);
        // 间隔内的重复点击直接忽略
        if (last != null && now - last < interval) {
            return;
        }
        sLastClickTimes.put(view, now);
        listener.onClick(view);
    }
}
