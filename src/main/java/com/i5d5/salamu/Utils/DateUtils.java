/*
 * Turns a numeric timestamp string into a yyyy-MM-dd date in the device's default time zone.
 */
package com.i5d5.salamu.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 把服务器给的时间戳（秒）转成 "yyyy-MM-dd"；不是时间戳时原样返回
     */
    public static String formatDate(String timestamp) {
        if (timestamp == null) {
            return "";
        }
        String value = timestamp.trim();
        if (!value.matches("\\d{1,13}")) {
            return timestamp;
        }
        long time = Long.parseLong(value);
        // Up to 10 digits are read as seconds and scaled to milliseconds; 11 to 13 digits are used
        // as milliseconds as they are.
        if (value.length() <= 10) {
            time = time * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
