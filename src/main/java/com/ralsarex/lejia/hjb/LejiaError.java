/*
 * A value object that RefreshCallback builds from a failure's status and message. statusCode is
 * compared against 401 to send expired sessions to login.
 */
package com.ralsarex.lejia.hjb;

import android.text.TextUtils;

/**
 * 请求失败的原因：HTTP状态码与平台给出的说明
 */
public class LejiaError {

	/** 会话失效（未登录）时平台返回的状态码 */
	public static final int STATUS_NOT_LOGIN = 401;

	private final int statusCode;
	private final String description;

	public LejiaError(int statusCode, String description) {
		this.statusCode = statusCode;
		this.description = description;
	}

	/**
	 * HTTP状态码，没收到响应时为0
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * 给用户看的说明，平台没给时为“请求失败”
	 */
	public String getErrorDescription() {
		// Null and empty descriptions both fall back to the default text.
		return TextUtils.isEmpty(description) ? "请求失败" : description;
	}
}
