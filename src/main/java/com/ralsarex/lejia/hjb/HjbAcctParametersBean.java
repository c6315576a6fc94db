/*
 * A single-flag bean. As a primitive boolean, a response without the field reads as false, so the
 * account is treated as unable to trade.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 惠家宝账户参数
 */
public class HjbAcctParametersBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/** 账户是否通过交易校验（已开户、已绑卡），否则不能交易 */
	private boolean transVlidation;

	public boolean isTransVlidation() {
		return transVlidation;
	}

	public void setTransVlidation(boolean transVlidation) {
		this.transVlidation = transVlidation;
	}
}
