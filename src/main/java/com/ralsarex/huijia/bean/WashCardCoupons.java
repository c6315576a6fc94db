/*
 * Wraps a CouponVO list in a BaseBean; getResult returns the stored list itself, null until set.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 洗车卡券列表
 */
public class WashCardCoupons extends BaseBean {

	private ArrayList<CouponVO> result;

	public ArrayList<CouponVO> getResult() {
		return result;
	}

	public void setResult(ArrayList<CouponVO> result) {
		this.result = result;
	}

}
