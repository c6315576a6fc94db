/*
 * Wraps a list of car wash coupons; content holds CouponVO entries and may be null when never set.
 */
package com.ralsarex.lejia.bean.xiche.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 洗车券列表
 */
public class CouponListVO extends BaseBean {

	private List<CouponVO> content;

	public List<CouponVO> getContent() {
		return content;
	}

	public void setContent(List<CouponVO> content) {
		this.content = content;
	}
}
