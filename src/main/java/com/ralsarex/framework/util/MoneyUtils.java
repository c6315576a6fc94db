/*
 * Adds names for formatting cent amounts that forward double and int values to
 * AmountFormatter.formatAmount.
 */
package com.ralsarex.framework.util;

/**
 * 金额显示，金额以分为单位
 */
public class MoneyUtils extends AmountFormatter {

    /**
     * 分转元，两位小数
     */
    public static String formatFen(double cents) {
        return formatAmount(cents);
    }

    public static String formatBalance(int cents) {
        return formatAmount(cents);
    }
}
