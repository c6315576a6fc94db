/*
 * Holds a single int amount, which reads 0 until setAmount is called.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 分享订单
 */
public class ShareOrderVO extends BaseBean {

	/** 分享后领到的红包金额（分） */
	private int amount;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

}
