/*
 * Mutable bean of seven String fields, each with a getter and setter that store and return the
 * value unchanged. Nothing here validates, converts or derives values, so flags such as isNeedBind
 * and bind_success stay raw strings for callers to interpret.
 */
package com.ralsarex.lejia.wxapi.bean;

public class WechatLoginVO {

	private String message;

	private String password;

	private String isNeedBind;

	private String unionid;
	/**
	 * 绑定成功
	 */
	private String bind_success;

	private String phone;

	private String connectid;
	

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIsNeedBind() {
		return isNeedBind;
	}

	public void setIsNeedBind(String isNeedBind) {
		this.isNeedBind = isNeedBind;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getBind_success() {
		return bind_success;
	}

	public void setBind_success(String bind_success) {
		this.bind_success = bind_success;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getConnectid() {
		return connectid;
	}

	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}


}
