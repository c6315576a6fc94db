/*
 * Carries an optional code and message for a failed payment.
 */
package com.ralsarex.huijia.event;

/**
 * 支付失败
 */
public class PayFailureEvent {
    /**
     * Leaves code at 0 and message null.
     */
    public PayFailureEvent() {
    }

    public PayFailureEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code;
    public String message;

}
