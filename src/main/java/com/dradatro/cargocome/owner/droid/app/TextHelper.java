/*
 * Formatting helpers for bank card numbers, yuan amounts and two-digit numbers.
 */
package com.dradatro.cargocome.owner.droid.app;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class TextHelper {
    /**
     * Adds a space after the 4th, 8th, 12th and 16th characters unless that is the last one.
     * "6222020200112233445" becomes "6222 0202 0011 2233 445". Null or empty input returns the
     * text "null".
     */
    public static String formatBankcardWithSpace(String card) {
        if (TextUtils.isEmpty(card)) return "null";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < card.length(); i++) {
            sb.append(card.charAt(i));
            if ((i == 3 || i == 7 || i == 11 || i == 15) && i != card.length() - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * "1234.5" becomes "¥1,234.50". Null or unparseable input becomes "¥0.00".
     */
    public static String formatAmout(String amout){
        try {
            Double aDouble =Double.parseDouble(amout);
            DecimalFormat decimalFormat=new DecimalFormat("¥#,##0.00");
            String p=decimalFormat.format(aDouble);//format 返回的是字符串
            return p;
        }catch (Exception e){
            return "¥0.00";
        }
    }

    /**
     * 7 becomes "07". Values of 10 and above are returned unchanged.
     */
    public static String addZeroPrefix(int number) {
        if (number < 10) {
            return "0" +number;
        } else {
            return number+"";
        }
    }

}
