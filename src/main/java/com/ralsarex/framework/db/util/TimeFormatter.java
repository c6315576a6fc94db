/*
 * Formats dates and durations; durations read their unit labels from string resources through App,
 * so App.onCreate must have run first.
 */
package com.ralsarex.framework.db.util;

import com.ralsarex.app.R;
import com.ralsarex.framework.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长的显示
 */
public class TimeFormatter {

    /**
     * 日期，如"2016-05-01"
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 秒数显示为时长：不足一小时为"25m"，否则为"2h 5m"（单位取hour_str、minute_str）
     */
    public static String formatDuration(double seconds) {
        // Rounds to whole minutes before splitting, so 3570 seconds gives 60 minutes and shows as
        // 1 hour 0 minutes, while 3569 seconds gives 59 minutes.
        long minutes = Math.round(seconds / 60);
        long hours = minutes / 60;
        String hour = App.getInstance().getString(R.string.hour_str);
        String minute = App.getInstance().getString(R.string.minute_str);
        if (hours > 0) {
            return hours + hour + " " + (minutes % 60) + minute;
        }
        return minutes + minute;
    }
}
