/*
 * Validates ID card numbers, money amounts and mobile numbers, mostly with regexes; ID cards are
 * handed to a new IdCardValidator.
 */
package com.ralsarex.framework.util;

/**
 * 输入校验
 */
public class ValidateUtils {

    public static boolean isIdCardNum(String idCard) {
        return new IdCardValidator().validate(idCard);
    }

    /**
     * 金额：大于0，最多两位小数，如"12"、"12.5"、"0.01"
     */
    public static boolean isValidMoney(String money) {
        // The regex rejects signs, exponents and a leading dot, so parseDouble always receives a
        // plain number; "0" and "0.00" match the regex but fail the > 0 test.
        if (money == null || !money.matches("\\d+(\\.\\d{1,2})?")) {
            return false;
        }
        return Double.parseDouble(money) > 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
