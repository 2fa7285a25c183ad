// Stand-in for the Tencent IM SDK callback: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
