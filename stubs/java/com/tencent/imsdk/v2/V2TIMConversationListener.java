// Stand-in for the Tencent IM SDK conversation listener: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
