/*
 * Holds coupon result codes, coupon type numbers and map keys as interface fields, which Java
 * makes public static final.
 */
package com.ralsarex.huijia.callback;

public interface CouponCodes {

    String rechargeAccountLabel = "云途账户充值"; // 充值账户名称
    String couponCode1009 = "1009";
    String couponCode1004 = "1004";
    String couponCode1302 = "1302";
    String couponCode1003 = "1003";
    String couponCode1019 = "1019";
    String couponCode8003 = "8003";
    String couponCode1017 = "1017";
    String couponCode1202 = "1202";
    String couponCode2001 = "2001";
    String couponCode1402 = "1402";
    String couponCode1801 = "1801";
    String couponCode4002 = "4002";
    String couponCode4004 = "4004";
    String couponCode4021 = "4021";
    String couponCode4030 = "4030";
    String couponCode4027 = "4027";
    String couponCode4025 = "4025";
    String couponCode4033 = "4033";
    String couponCode4032 = "4032";
    /**
     * The result codes are two-character strings compared as text, so "0" matches neither
     * successCode nor failCode, and a code other than "00" or "01" is neither.
     */
    String successCode = "00";
    String failCode = "01";
    /**
     * These type values are ints, unlike the String codes above, so a type read as text must be
     * parsed before comparing, e.g. "1001" to 1001.
     */
    int couponType1001 = 1001;
    int couponType1007 = 1007;
    int couponType1006 = 1006;
    String couponKey = "coupon"; // 优惠券对象Key
    String cardKey = "card"; // 卡对象Key
}
