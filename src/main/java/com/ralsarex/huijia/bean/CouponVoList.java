/*
 * Wraps an array of CouponVO under the name result, which is null until set.
 */
package com.ralsarex.huijia.bean;

public class CouponVoList extends BaseBean {

	private CouponVO[] result;

	public CouponVO[] getResult() {
		return result;
	}

	public void setResult(CouponVO[] result) {
		this.result = result;
	}
}
