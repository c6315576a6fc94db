/*
 * Holds login input: a local int id, login name, password, an isMsgLog string and a check code.
 */
package com.ralsarex.lejia.bean.login.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 登录账号，登录成功后保存到本地数据库（密码加密保存）
 */
public class LoginAccount extends BaseBean {

	private int id;
	private String loginName;
	private String password;
	/**
	 * isMsgLog is a string rather than a boolean, so its setting is compared as text.
	 */
	private String isMsgLog;
	private String checkCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIsMsgLog() {
		return isMsgLog;
	}

	public void setIsMsgLog(String isMsgLog) {
		this.isMsgLog = isMsgLog;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
}
