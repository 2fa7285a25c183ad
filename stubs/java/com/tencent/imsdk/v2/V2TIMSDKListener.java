// Stand-in for the Tencent IM SDK listener: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    // 本进程内的 IM 在 initSDK 时即连上
    public void onConnectSuccess() {
    }
}
