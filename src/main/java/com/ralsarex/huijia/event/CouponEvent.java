/*
 * Carries one int code; CODE_ADD_SECCESS, 1, is its only named value.
 */
package com.ralsarex.huijia.event;

public class CouponEvent {

    public static final int CODE_ADD_SECCESS = 1;
    public int code;

    public CouponEvent(int code) {
        this.code = code;
    }
}
