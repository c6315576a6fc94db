/*
 * Formats calendar fields as text, parses "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" strings, and
 * turns the absolute gap between two times into text or milliseconds. Each method builds its own
 * Calendar or SimpleDateFormat in the default time zone and locale, so no formatter is shared
 * between calls. On a parse failure, the methods print the stack trace and fall back to a default
 * value, which differs by method.
 */
package com.ralsarex.framework.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static String formatTime(int hour, int minute, int offsetMinuteTime) {
        // Starts from the current date and time. Only the hour and minute are set, and then the
        // offset is added.
        Calendar cl = Calendar.getInstance();
        cl.set(Calendar.HOUR_OF_DAY, hour);
        cl.set(Calendar.MINUTE, minute);
        // The offset can roll the time past midnight. For example, formatTime(23, 50, 20) gives
        // "00:10".
        cl.add(Calendar.MINUTE, offsetMinuteTime);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(cl.getTime());

    }

    public static String formatMonthDay(int year, int month, int day) {
        Calendar cl = Calendar.getInstance();
        cl.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so month 0 is formatted as "01".
        cl.set(Calendar.MONTH, month);
        cl.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(cl.getTime());

    }

    public static String formatDateTime(int year, int month, int day, int hour, int minute) {
        Calendar cl = Calendar.getInstance();
        cl.set(Calendar.YEAR, year);
        cl.set(Calendar.MONTH, month);
        cl.set(Calendar.DAY_OF_MONTH, day);
        cl.set(Calendar.HOUR_OF_DAY, hour);
        cl.set(Calendar.MINUTE, minute);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(cl.getTime());

    }

    public static Date parseDate(String datetime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date result = null;
        try {
            // Returns null if the text does not start with a date in this pattern.
            result = formatter.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDateDifference(String startTime, String endTime) {

        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        // The order of the two arguments does not matter. The absolute difference is used.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);
            long sDate = startDate.getTime();
            long eDate = endDate.getTime();
            if (sDate < eDate) {
                diff = eDate - sDate;
            } else {
                diff = sDate - eDate;
            }
            // Splits the difference into whole days, then hours, minutes and seconds left over.
            // For example, 90,061,000 ms gives 1天1时1分1秒.
            day = diff / (24 * 60 * 60 * 1000);
            hour = diff / (60 * 60 * 1000) - day * 24;
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuilder str = new StringBuilder();
        // Zero units are left out, so equal times, or a parse failure, give an empty string.
        if (day > 0) {
            str.append(day).append("天");
        }
        if (hour > 0) {
            str.append(hour).append("时");
        }
        if (min > 0) {
            str.append(min).append("分");
        }
        if (sec > 0) {
            str.append(sec).append("秒");
        }
        return str.toString();
    }

    public static String formatMillisDifference(long s, long e) {
        long diff;
        if (s < e) {
            diff = e - s;
        } else {
            diff = s - e;
        }
        // Uses the same split and the same zero-skipping as formatDateDifference, but on raw
        // milliseconds in either order.
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = diff / (60 * 60 * 1000) - day * 24;
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        StringBuilder str = new StringBuilder();
        if (day > 0) {
            str.append(day).append("天");
        }
        if (hour > 0) {
            str.append(hour).append("时");
        }
        if (min > 0) {
            str.append(min).append("分");
        }
        if (sec > 0) {
            str.append(sec).append("秒");
        }
        return str.toString();
    }

    public static long parseDateTimeMillis(String datetime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            Date d = sdf.parse(datetime);
            millis = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure, returns the current time instead of 0.
            millis = System.currentTimeMillis();
        }
        return millis;
    }


    public static long dateTimeDifferenceMillis(String startTime, String endTime) {
        // Stays 0 if either string fails to parse.
        long diff = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);
            long sDate = startDate.getTime();
            long eDate = endDate.getTime();
            if (sDate < eDate) {
                diff = eDate - sDate;
            } else {
                diff = sDate - eDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static int getMonth(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // The result is zero-based: January is 0.
        return c.get(Calendar.MONTH);
    }

    public static int getWeekIndex(long millis){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int week = c.get(Calendar.DAY_OF_WEEK);

        // Maps the week so that Monday is 0 and Sunday is 6, instead of Calendar's numbering,
        // which starts at Sunday.
        switch (week){
            case Calendar.MONDAY :
                return 0;
            case Calendar.TUESDAY :
                return 1;
            case Calendar.WEDNESDAY :
                return 2;
            case Calendar.THURSDAY :
                return 3;
            case Calendar.FRIDAY :
                return 4;
            case Calendar.SATURDAY :
                return 5;
            case Calendar.SUNDAY :
                return 6;
        }

        // Reached only if DAY_OF_WEEK is none of the seven constants above.
        return 0;
    }


}
