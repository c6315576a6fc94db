/*
 * Reformats a date string from one SimpleDateFormat pattern to another.
 */
package com.ralsarex.huijia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期文本格式转换
 */
public class DateFormatter {

    /**
     * 按 fromPattern 解析 date，再按 toPattern 输出；解析不了时原样返回
     */
    public static String formatDate(String fromPattern, String toPattern, String date) {
        if (date == null) {
            return null;
        }
        try {
            // New formatters are created on every call because SimpleDateFormat is not
            // thread-safe; parse reads from the start and may ignore trailing text.
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
