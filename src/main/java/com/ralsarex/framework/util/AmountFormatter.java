/*
 * Static display helpers for amounts, rates, decimals, phone numbers and dates, built on
 * NumberUtils. Amounts in cents are divided by 100, and decimals round half-up through BigDecimal,
 * except where DecimalFormat is used.
 */
package com.ralsarex.framework.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额、费率、手机号等显示格式；金额以分为单位
 */
public class AmountFormatter extends NumberUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Null-safe: two nulls are equal, and null never equals a string.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 分转元：整元不带小数，否则两位小数，如1500 -> "15"，1550 -> "15.50"
     */
    public static String format(double cents) {
        return centsToYuan(cents);
    }

    /**
     * 分转元，固定两位小数、无千分位，如1550 -> "15.50"
     */
    public static String formatAmount(double cents) {
        // DecimalFormat rounds half-even by default and keeps the sign, so -250 gives "-2.50".
        return new DecimalFormat("0.00").format(cents / 100);
    }

    /**
     * 元金额文本，固定两位小数，如"100" -> "100.00"
     */
    public static String formatAmount(String yuan) {
        // After trimming, the text must be a plain decimal, or BigDecimal throws
        // NumberFormatException; "12.345" rounds half-up to "12.35".
        return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double cents) {
        return formatAmount(cents);
    }

    /**
     * 分转元，两位小数带千分位，如123456 -> "1,234.56"
     */
    public static String formatMoney(int cents) {
        return formatCentsFixed(cents);
    }

    /**
     * 元，两位小数带千分位，如1234.5 -> "1,234.50"
     */
    public static String formatMoney(double yuan) {
        // DecimalFormat(String) takes its grouping and decimal symbols from the default locale, so
        // the separators can differ by device.
        return new DecimalFormat("#,##0.00").format(yuan);
    }

    /**
     * 万份收益，四位小数
     */
    public static String formatTenThousandIncome(double value) {
        return formatDecimal(value, 4);
    }

    /**
     * 费率：小数换成百分数，两位小数，如0.0456 -> "4.56%"
     */
    public static String formatRate(double rate) {
        return formatDecimal(rate * 100, 2) + "%";
    }

    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    /**
     * 按scale位小数四舍五入
     */
    public static String formatDecimal(double value, int scale) {
        // String.valueOf passes the double's shortest decimal text, so 2.675 rounds to "2.68"
        // rather than the "2.67" its binary value would give. NaN or infinity make BigDecimal
        // throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divide(String numerator, String denominator) {
        return divideDecimal(numerator, denominator);
    }

    public static String multiply(String amount, String rate) {
        return multiplyDecimal(amount, rate);
    }

    /**
     * 手机号中间四位打码，如13812345678 -> "138****5678"
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Inputs longer than 11 chars keep only the first 3 and the last 4, so "123456789012"
        // gives "123****9012".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /**
     * 取末尾count个字符，不足时原样返回
     */
    public static String lastChars(String text, int count) {
        if (text == null || text.length() <= count) {
            return text;
        }
        // For example, lastChars("6222021234", 4) gives "1234", and a count of 0 gives an empty
        // string.
        return text.substring(text.length() - count);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"形式的时间只取日期部分"yyyy-MM-dd"
     */
    public static String formatDate(String time) throws ParseException {
        // parse(String) reads only the leading date and ignores the time part, and text that does
        // not start with a date throws ParseException. New formatters are created on each call, so
        // no formatter is shared between threads.
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
