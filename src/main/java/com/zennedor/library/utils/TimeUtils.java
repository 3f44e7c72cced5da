/*
 * Formats a millisecond timestamp or a Date with a caller-given pattern in the Chinese locale; a
 * null Date yields an empty string. A new SimpleDateFormat per call avoids sharing that
 * non-thread-safe class between threads.
 */
package com.zennedor.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * @param time 毫秒时间戳
     */
    public static String getFormatTime(long time, String pattern) {
        return getFormatTime(new Date(time), pattern);
    }

    public static String getFormatTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
