/*
 * Callback that hands a request code, result code and Intent to the receiving activity.
 */
package com.dradatro.cargocome.owner.droid.listener;

import android.content.Intent;

/**
 * 调用方:接收Fragment回传结果的Activity
 * 被调用方：Fragment和状态栏Activity
 *
 */
public interface OnFragmentResultListener {
    void onFragmentResult(int requestCode, int resultCode, Intent data);
}
