/*
 * Holds one String field, tn, which is null until setTn is called.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 银联下单结果
 */
public class CUPay extends BaseBean {

	/** 银联交易流水号，交给银联支付控件 */
	private String tn;

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}

}
