/*
 * Carries one int code; the TYPE_ constants name 1 for SMXC and 2 for road rescue.
 */
package com.ralsarex.huijia.event;

/**
 * @Description: 订单
 */

public class OrderEvent {
    public static final int TYPE_SMXC = 1;
    public static final int TYPE_RESCUE = 2;//道路救援

    public int code;

    public OrderEvent(int code) {
        this.code = code;
    }
}
