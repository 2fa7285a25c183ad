// Stand-in for the Tencent IM SDK config: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
