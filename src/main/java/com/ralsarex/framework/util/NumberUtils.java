package com.ralsarex.framework.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Number parsing, formatting, and arithmetic helpers.
 */
public class NumberUtils {

    /**
     * Null, empty or unparseable text yields 0, so a result of 0 cannot tell "0" apart from bad
     * input. Double.valueOf also accepts surrounding whitespace, "NaN" and "Infinity".
     */
    public static double parseDouble(String text) {
        double value = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Double.valueOf(text);
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }

    /**
     * Null, empty, non-integer or out-of-int-range text (e.g. "3000000000") yields 0. Surrounding
     * whitespace is not accepted.
     */
    public static int parseInt(String text) {
        int value = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Integer.valueOf(text);
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }

    /** Convert cents amount to yuan string */
    public static String centsToYuan(double cents) {
        // Whole yuan prints with no decimals and no grouping: 1500 -> "15". Otherwise two
        // decimals: 1550 -> "15.50".
        if (cents % 100 == 0) {
            return String.valueOf((int) cents / 100);
        } else {
            DecimalFormat df = new DecimalFormat("###0.00");
            return df.format(cents / 100);
        }
    }

    /** Format cents as grouped decimal: 100000.0 -> "1,000.0" */
    public static String formatCentsGrouped(double cents) {
        DecimalFormat df = new DecimalFormat("#,##0.0");
        return df.format(cents / 100);
    }

    /** Smart format: shows integer if whole number, otherwise 1 decimal place */
    public static String formatCentsSmart(double cents) {
        // Whole amounts are ungrouped (100000 -> "1000"), while fractional amounts are grouped
        // (100050 -> "1,000.5").
        if (cents % 100 == 0) {
            return new DecimalFormat("###").format(cents / 100);
        } else {
            return new DecimalFormat("#,##0.0").format(cents / 100);
        }
    }

    /** Format cents as fixed 2 decimal places with grouping: "1,000.00" */
    public static String formatCentsFixed(double cents) {
        return new DecimalFormat("#,##0.00").format(cents / 100);
    }

    /** Format cents as yuan with Chinese suffix: "10.00元" */
    public static String formatCentsWithUnit(double cents) {
        return new DecimalFormat("#,##0.00").format(cents / 100) + "元";
    }

    /** Format cents as price with 2 decimal places and grouping: "1,000.00" */
    public static String formatPrice(double cents) {
        return formatCentsFixed(cents);
    }

    /** Format cents with a leading ¥ sign: "¥10.00" */
    public static String formatCentsWithYenSign(double cents) {
        return "¥" + new DecimalFormat("#,##0.00").format(cents / 100);
    }

    /** Format meters as kilometers: 1500 -> "1.50" */
    public static String formatMetersAsKm(int meters) {
        return new DecimalFormat("#,##0.00").format(meters / 1000.0);
    }

    /** Format meters as km with unit: 1500 -> "1.50km" */
    public static String formatMetersAsKmWithUnit(int meters) {
        return new DecimalFormat("#,##0.00").format(meters / 1000.0) + "km";
    }

    /** Multiply two decimal strings with 2 decimal places, half-up rounding */
    public static String multiplyDecimal(String amount, String rate) {
        // Nothing falls back to a default here, so null or non-numeric input throws. Example:
        // "3.333" * "3" = 9.999 -> "10.00".
        return new java.math.BigDecimal(amount)
                .multiply(new java.math.BigDecimal(rate))
                .setScale(2, java.math.RoundingMode.HALF_UP)
                .toString();
    }

    /** Divide two decimal strings with 2 decimal places, half-up rounding */
    public static String divideDecimal(String numerator, String denominator) {
        // A zero denominator throws ArithmeticException. Example: "1" / "3" -> "0.33".
        return new java.math.BigDecimal(numerator)
                .divide(new java.math.BigDecimal(denominator), 2, java.math.RoundingMode.HALF_UP)
                .toString();
    }
}
