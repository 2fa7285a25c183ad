package com.dradatro.cargocome.owner.droid.app;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地生成腾讯IM用户签名：用 AppConfig.IM_SIG_KEY 对 SDKAppID 和用户id 做 HMAC-SHA256，再做 Base64。
 * 同样的 SDKAppID、用户id 和密钥得到同样的签名。
 */
public class GenerateTestUserSig {

    /**
     * 生成用户签名
     *
     * @param userId 腾讯IM用户id
     * @return 签名，生成失败返回空字符串
     */
    public static String genTestUserSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConfig.IM_SIG_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String content = SinoApplication.SDKAppID + ":" + userId;
            byte[] bytes = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
