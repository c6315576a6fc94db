/*
 * Carries an optional code, payment way and order id for a successful payment.
 */
package com.ralsarex.huijia.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {
    public static final int PAY_BY_HUIJIA = 0;
    public static final int RECHARGE_FOR_HUIJIA = 1;
    public static final int APPLY_COMPANY_PAY = 2;

    public PaySuccessEvent() {
    }

    public PaySuccessEvent(int code) {
        this.code = code;
    }

    public PaySuccessEvent(String payWay) {
        this.payWay = payWay;
    }

    public PaySuccessEvent(int code, String payWay) {
        this.code = code;
        this.payWay = payWay;
    }

    /**
     * Field initializers run before each constructor body, so a constructor's values replace these
     * defaults. A code of -1 means none was given, and it differs from the constants 0 to 2.
     * payWay defaults to "" rather than null, and orderId has no constructor, so it must be
     * assigned directly.
     */
    public int code = -1;
    public String payWay = "";
    public String orderId;

}
