/*
 * Plain holder for three strings, id, scope and state, read and written only through its getters
 * and setters; each is null until set.
 */
package com.ralsarex.lejia.wxapi.bean;

/**
 * 微信授权参数：配置编号、授权范围和状态值
 */
public class WcwWechatConfigVO {

	private String id;

	private String scope;

	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
