/*
 * Holds one coupon code's id and its expiry time as strings.
 */
package com.ralsarex.huijia.bean;

/**
 * 券码
 */
public class VouchersDTO extends BaseBean {

    private String couponId;
    /**
     * The expiry is text, so checking whether it has passed needs parsing first.
     */
    private String deadTime;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }
}
