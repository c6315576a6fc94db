/*
 * Formats epoch milliseconds to the minute in the device's default time zone, building a new
 * formatter on each call.
 */
package com.ralsarex.framework.db.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间点的显示
 */
public class DateFormatter {

    /**
     * 毫秒时间显示为"2016-05-01 14:30"
     */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
