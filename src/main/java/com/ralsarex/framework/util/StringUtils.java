/*
 * Reformats server time strings between fixed patterns, checks bank card numbers with the Luhn
 * sum, and adds one cents-to-yuan name on top of AmountFormatter. Every time method goes through
 * reformat, which parses with one pattern and prints with another, both under Locale.CHINA.
 */
package com.ralsarex.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 字符串、时间与金额显示
 */
public class StringUtils extends AmountFormatter {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 分转元，两位小数，如1550 -> "15.50"
     */
    public static String decimalFormatPrice(double cents) {
        return formatAmount(cents);
    }

    /**
     * 服务端时间取到日，如"2016-05-01 10:20:30" -> "2016-05-01"
     */
    public static String timeByDay(String time) throws ParseException {
        return reformat(time, DAY_PATTERN, DAY_PATTERN);
    }

    /**
     * 服务端时间取到分，如"2016-05-01 10:20:30" -> "2016-05-01 10:20"
     */
    public static String timeBymin(String time) throws ParseException {
        return reformat(time, MINUTE_PATTERN, MINUTE_PATTERN);
    }

    /**
     * 服务端日期显示为"2016年05月01日"
     */
    public static String timeDayByDay(String time) throws ParseException {
        return reformat(time, DAY_PATTERN, "yyyy年MM月dd日");
    }

    /**
     * SimpleDateFormat.parse reads only as much text as the pattern needs, so trailing seconds are
     * ignored, e.g. "2016-05-01 10:20:30" parsed with the day pattern gives that day. Text that
     * does not fit the pattern throws ParseException, and a null time is turned into one too. New
     * formatters are made on each call, so no SimpleDateFormat instance is shared between threads.
     */
    private static String reformat(String time, String from, String to) throws ParseException {
        if (time == null) {
            throw new ParseException("null time", 0);
        }
        return new SimpleDateFormat(to, Locale.CHINA)
                .format(new SimpleDateFormat(from, Locale.CHINA).parse(time));
    }

    /**
     * 银行卡号校验：13到19位数字且通过Luhn校验
     */
    public static boolean isValidBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the last digit and doubles every second one; a doubled digit above 9 has 9
        // taken off, e.g. 7 becomes 14 and then 5. The card passes when the total is a multiple of
        // 10.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
