/*
 * Builds, without executing, POST requests that send and check SMS codes against
 * LoginManager.BASE_URL. Both requests go through build, which attaches the session headers from
 * PubUtils. Callers execute the returned request themselves.
 */
package com.ralsarex.lejia.register.request;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 短信验证码的发送与校验请求
 */
public class VerifyCodeRequestBuilder {

	/**
	 * @param type 验证码用途：1 注册，2 找回密码，6 验证码登录，7 激活
	 */
	public Request<String> buildSendCodeRequest(String phone, String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("phone", phone);
		return build(LoginManager.BASE_URL + "/verifycode/send", params);
	}

	/**
	 * Uses the same key mapping as the other check calls: type becomes accountType and phone
	 * becomes accountName.
	 */
	public Request<String> buildVerifyCodeRequest(String phone, String code, String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accountType", type);
		params.put("verifyCode", code);
		params.put("accountName", phone);
		return build(LoginManager.BASE_URL + "/verifycode/check", params);
	}

	private Request<String> build(String url, HashMap<String, String> params) {
		Request<String> request = new Request<String>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_POST);
		request.setParams(params);
		// Headers are fetched at build time, so a request built now and executed later carries the
		// headers of this moment.
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		return request;
	}
}
