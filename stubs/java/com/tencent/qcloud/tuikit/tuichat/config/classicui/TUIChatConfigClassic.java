// Stand-in for TUIKit's TUIChatConfigClassic: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import java.util.HashSet;
import java.util.Set;

/**
 * The chat page here has no long-press menu, so the items asked hidden are only kept.
 */
public class TUIChatConfigClassic {
    private static final Set<Integer> sHiddenItems = new HashSet<>();

    public static synchronized void hideItemsWhenLongPressMessage(int... items) {
        for (int item : items) {
            sHiddenItems.add(item);
        }
    }
}
