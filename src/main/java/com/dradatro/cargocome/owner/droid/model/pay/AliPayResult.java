/*
 * Copies the resultStatus, result and memo entries of a string map into fields that have getters.
 * A null map leaves all three fields null, as does a map that lacks a key; keys other than these
 * three are ignored.
 */
package com.dradatro.cargocome.owner.droid.model.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 map 解析得到。
 * resultStatus 为 "9000" 表示支付成功，"6001" 表示用户取消。
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are compared with TextUtils.equals, so only an exact, case-sensitive key fills its
        // field.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
