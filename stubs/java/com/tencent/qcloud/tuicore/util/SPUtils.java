// Stand-in for TUIKit's SPUtils: TUIKit is not served; the values are kept in memory for this process.
package com.tencent.qcloud.tuicore.util;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private static final SPUtils sInstance = new SPUtils();

    private final Map<String, Object> mValues = new HashMap<>();

    public static SPUtils getInstance() {
        return sInstance;
    }

    public synchronized void put(String key, String value) {
        mValues.put(key, value);
    }

    public synchronized void put(String key, boolean value) {
        mValues.put(key, value);
    }

    /**
     * "" when the key is unset or holds no string.
     */
    public synchronized String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : "";
    }

    public synchronized boolean getBoolean(String key) {
        Object value = mValues.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
