/*
 * Reduces text to uppercase initials for sorting and indexing. toFirstLetter maps each character
 * on its own by encoding it in GB2312 and finding which range its two-byte code falls in. The
 * two-argument form trims that result to a single index letter or "#".
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。GB2312 一级汉字按拼音排列，按编码所在区间就能得到首字母；
 * 二级汉字和其他字符原样保留。
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 各首字母在 GB2312 一级汉字中的起始编码，最后一项为一级汉字的结束编码
     */
    private static final int[] LETTER_START = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290
    };

    /**
     * Parallel to LETTER_START: LETTERS[i] covers codes from LETTER_START[i] up to LETTER_START[i
     * + 1]. I, U and V have no entry, so no character maps to them.
     */
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W',
            'X', 'Y', 'Z'
    };

    /**
     * 每个汉字换成拼音首字母（大写），如 "张三" 为 "ZS"；字母转大写，其他字符不变。空为 ""
     */
    public static String toPinyinString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(toFirstLetter(text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * @param type 2：只取第一个字的首字母（大写），不是字母时为 "#"；其他值返回全部字的首字母
     */
    public static String toPinyinString(String text, int type) {
        String pinyin = toPinyinString(text);
        if (type == 2) {
            // Null or empty text yields "" above, and so "#" here.
            if (pinyin.isEmpty()) {
                return "#";
            }
            char first = pinyin.charAt(0);
            // A leading digit, a symbol, or a character left unchanged by toFirstLetter also gives
            // "#".
            return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
        return pinyin;
    }

    private static char toFirstLetter(char c) {
        // ASCII is uppercased directly; digits and punctuation pass through toUpperCase unchanged.
        if (c < 128) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        // Big-endian code from the two bytes. For example, bytes 0xB0 and 0xA1 give 176 * 256 +
        // 161 = 45217.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        if (code < LETTER_START[0] || code >= LETTER_START[LETTER_START.length - 1]) {
            return c;
        }
        // Walks down to the last start that is not above the code. For code 45300, every start
        // from 45761 upward is too high, so the loop stops at 45253, index 1, giving 'B'.
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
