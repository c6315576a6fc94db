/*
 * Holds the user returned by login: user id, phone, login name, nickname and a state string.
 */
package com.ralsarex.lejia.bean.login.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 登录返回的用户
 */
public class LoginUser extends BaseBean {

	private String userId;
	private String phone;
	private String loginName;
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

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

	/**
	 * state is declared after the other accessors but is an ordinary field like the rest; it stays
	 * null until set.
	 */
	private String state;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
