/*
 * Holds one coupon id, which can be passed to the one-argument constructor or set later through
 * setCouponId; the no-argument constructor leaves it null.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 代金券支付
 */
public class CouponPayVO extends BaseBean {

	private String couponId;

	public CouponPayVO() {
	}

	public CouponPayVO(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
}
