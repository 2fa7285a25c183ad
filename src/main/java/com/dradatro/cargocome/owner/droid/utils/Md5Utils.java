/*
 * Turns a string into its lowercase hexadecimal MD5 digest. It returns null for null or empty
 * input, and also when MD5 is unavailable.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String getMD5(String content) {
        if (!TextUtils.isEmpty(content)) {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                String tag = Md5Utils.class.getName();
                System.err.println(tag + "初始化失败, MessageDigest不支持Md5Utils");
                e.printStackTrace();
            }
            if (digest != null) {
                // getBytes() uses the platform default charset, which decides which bytes are
                // hashed for non-ASCII text.
                byte[] bytes = digest.digest(content.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    // %02x keeps the leading zero of each byte, so the 16-byte digest always
                    // becomes 32 characters; for example, byte 0x0a gives "0a".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * The three parts are joined with no separator before hashing, so ("ab","c","") and
     * ("a","bc","") give the same digest, and a null part becomes the text "null".
     */
    public static String getMD5(String content1, String content2, String content3) {
        return getMD5(content1 + content2 + content3);
    }
}
