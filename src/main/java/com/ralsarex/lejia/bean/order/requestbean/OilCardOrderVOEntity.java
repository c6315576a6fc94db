/*
 * Holds the phone binding, verification code and invite code sent with a stored-value card
 * commodity line. OrderCommodityVOsEntity holds one in oilCardOrderVO, and all three values are
 * plain strings stored without checks.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class OilCardOrderVOEntity extends BaseBean{
	/**
	 * 绑定手机号
	 */
	private String bindPhone;
	/**
	 * 验证码
	 */
	private String verifyCode;
	/**
	 * 推荐人
	 */
	private String inviteCode;
	public String getBindPhone() {
		return bindPhone;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setBindPhone(String bindPhone) {
		this.bindPhone = bindPhone;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
	
}
