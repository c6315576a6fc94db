/*
 * Gives display names for prices and distances that forward to the AmountFormatter methods, so the
 * actual formatting is done in AmountFormatter.
 */
package com.ralsarex.framework.util;

/**
 * 价格与距离显示，金额以分为单位
 */
public class PriceFormatter extends AmountFormatter {

    /**
     * 分转元，固定两位小数，如1550 -> "15.50"
     */
    public static String format(double cents) {
        return formatAmount(cents);
    }

    /**
     * 分转元，整元不带小数，如8000 -> "80"
     */
    public static String formatWhole(double cents) {
        return centsToYuan(cents);
    }

    /**
     * 米转千米带单位，如1500 -> "1.50km"
     */
    public static String formatDistance(int meters) {
        return formatMetersAsKmWithUnit(meters);
    }
}
