/*
 * Pairs a discount's name with its amount in cents, for example 500 meaning 5.00 yuan off, and an
 * unset amount reads 0.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商城订单优惠
 */
public class MallDiscountVO extends BaseBean {

	private String discountName; // 优惠名称
	private int discountAmount; // 优惠金额（分）

	public String getDiscountName() {
		return discountName;
	}

	public void setDiscountName(String discountName) {
		this.discountName = discountName;
	}

	public int getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(int discountAmount) {
		this.discountAmount = discountAmount;
	}

}
