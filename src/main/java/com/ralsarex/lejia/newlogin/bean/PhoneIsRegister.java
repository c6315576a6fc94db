/*
 * Bean with one flag saying whether a phone number is registered; PhoneNumInputPareser builds it
 * from JSON.
 */
package com.ralsarex.lejia.newlogin.bean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 判断手机号码是有否被注册过的实体
 */
public class PhoneIsRegister extends BaseBean{

	/** 手机号是否已注册 */
	private boolean registered;

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
}
