/*
 * Carries a payment result code plus the id of the paid order.
 */
package com.ralsarex.huijia.event;

public class SmxcPayEvent {
    public static final int SMXC_ORDER_QRCODE_PAY_SUCCESS = 1001;

    public int code;
    // 支付订单时使用订单id
    public String orderId;

    public SmxcPayEvent(int code) {
        this.code = code;
    }

    public SmxcPayEvent(int code, String orderId){
        // Delegates so code is set in one place; orderId stays null with the single-argument
        // constructor.
        this(code);
        this.orderId = orderId;
    }
}
