/*
 * Turns an epoch-millisecond timestamp into a short Chinese label by comparing it with midnight
 * today and with midnight at the start of the current year, both in the default time zone. Times
 * before this year show year, month and day. Times after today's midnight and no more than 24
 * hours past it show hours and minutes. Times in the 24 hours before today's midnight show a fixed
 * yesterday text, and any other time shows month and day.
 */
package com.dradatro.cargocome.owner.droid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RongDateUtils {
    public static String timeText(long rawTimeInMillis) {
        long data = rawTimeInMillis;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                    Calendar calendar = Calendar.getInstance();

            Date current = null;

            Date today = null;

            Date thisYear = null;

            // Calendar.MONTH counts from 0, hence the +1. A single-digit month or day still parses
            // under MM and dd, because SimpleDateFormat reads numeric fields by value.
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);

            try {
                simpleDateFormat.applyPattern("yyyy-MM-dd");
                // today is midnight at the start of the current day, the reference point for every
                // relative comparison below.
                today = simpleDateFormat.parse(y + "-" + m + "-" + d);
                simpleDateFormat.applyPattern("yyyy");
                thisYear = simpleDateFormat.parse(y + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Anything earlier than midnight on the first day of this year gets the full
            // year-month-day form.
            if (thisYear.getTime() > data) { // 早于本年
            simpleDateFormat.applyPattern("yyyy年MM月dd日");
            return simpleDateFormat.format(data);
        }

        // 本年时间内
        current = today;
        // temp is the signed offset from today's midnight: +34200000 means 09:30 today, and
        // -7200000 means 22:00 yesterday.
        long temp = data - current.getTime();
        // Every positive sub-branch up to 86400000 (24 hours) applies the same HH:mm pattern. A
        // larger positive temp, meaning after tonight's midnight, falls through to month and day.
        if (temp > 0) {
            // 今天
            if (temp <= 21600000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (temp <= 43200000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (temp <= 52200000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (temp <= 64800000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (temp <= 82800000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (temp <= 86400000) {
                simpleDateFormat.applyPattern("HH:mm");
            } else {
                simpleDateFormat.applyPattern("MM月dd日");
            }
        }  else if (temp > -86400000) {
            // 昨天
            temp = Math.abs(temp);
            // Only ASCII letters are pattern letters, so this pattern prints its Chinese text
            // literally, the same in every sub-branch. A temp of exactly 0, today's midnight
            // itself, fails temp > 0 and also ends up here.
            if (temp <= 3600000) {
                simpleDateFormat.applyPattern("昨天");
            } else if (temp <= 21600000) {
                simpleDateFormat.applyPattern("昨天");
            } else if (temp <= 34200000) {
                simpleDateFormat.applyPattern("昨天");
            } else if (temp <= 43200000) {
                simpleDateFormat.applyPattern("昨天");
            } else if (temp <= 64800000) {
                simpleDateFormat.applyPattern("昨天");
            } else if (temp <= 86400000) {
                simpleDateFormat.applyPattern("昨天");
            }

        } else {
            // 上面都不是，说明在本年内，显示 00月00日
            simpleDateFormat.applyPattern("MM月dd日");
        }
        // format(Object) accepts the long as a Number of milliseconds and renders it with
        // whichever pattern was applied last.
        return simpleDateFormat.format(data);
    }
}
