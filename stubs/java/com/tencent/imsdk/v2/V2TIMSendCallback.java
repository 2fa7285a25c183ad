// Stand-in for the Tencent IM SDK send callback: the served SDK builds carry Android-only native libraries.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
