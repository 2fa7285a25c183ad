// Stand-in for the Tencent IM SDK message listener: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    // 别人发来的新消息（自己发的走发送回调）
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
