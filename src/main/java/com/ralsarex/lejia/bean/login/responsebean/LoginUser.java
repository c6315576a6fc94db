package com.ralsarex.lejia.bean.login.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 登录返回的用户
 */
public class LoginUser extends BaseBean {

	private String userId;
	private String phone;
	private String loginName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
