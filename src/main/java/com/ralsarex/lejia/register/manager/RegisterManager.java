/*
 * Singleton that builds POST requests against LoginManager.BASE_URL for sending and checking SMS
 * codes and for registering. There are two request paths. Activity-based calls pass an explicit
 * parameter map to an executor bound to that activity, with the executor's error display turned
 * off. ParamsListener-based calls take their parameters from the callback, run on the application
 * context, let the caller choose whether progress shows, and route errors to a separate listener.
 * requestVerifyCode and the activity form of checkVerifyCode only forward to the matching send or
 * verify method.
 */
package com.ralsarex.lejia.register.manager;

import android.app.Activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 注册与短信验证码
 */
public class RegisterManager {

	private static RegisterManager instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance, which then lives as
	 * long as the process.
	 */
	public static synchronized RegisterManager getInstance() {
		if (instance == null) {
			instance = new RegisterManager();
		}
		return instance;
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param type 1 注册，2 找回密码，6 验证码登录
	 * @param checkCode 图形验证码
	 */
	public void sendVerifyCode(Activity activity, String type, String phone, String checkCode,
			RequestListener<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("phone", phone);
		// The image code is sent under the key token, not under a key matching the parameter name.
		params.put("token", checkCode);
		post(activity, LoginManager.BASE_URL + "/verifycode/send", params, callback);
	}

	/** 同 sendVerifyCode */
	public void requestVerifyCode(Activity activity, String type, String phone, String checkCode,
			RequestListener<String> callback) {
		sendVerifyCode(activity, type, phone, checkCode, callback);
	}

	/**
	 * 校验短信验证码
	 */
	public void verifyCode(Activity activity, String type, String verifyCode, String phone,
			RequestListener<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The check endpoint uses the keys accountType and accountName for the same type and phone
		// values that the send endpoint calls type and phone.
		params.put("accountType", type);
		params.put("verifyCode", verifyCode);
		params.put("accountName", phone);
		post(activity, LoginManager.BASE_URL + "/verifycode/check", params, callback);
	}

	/** 同 verifyCode */
	public void checkVerifyCode(Activity activity, String type, String verifyCode, String phone,
			RequestListener<String> callback) {
		verifyCode(activity, type, verifyCode, phone, callback);
	}

	/**
	 * 注册
	 * 
	 * @param checkCode 短信验证码
	 */
	public void register(Activity activity, String phone, String password, String checkCode, String name,
			RequestListener<String> callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loginName", phone);
		params.put("password", password);
		params.put("verifyCode", checkCode);
		params.put("userName", name);
		// source is filled from PubUtils.getAppSource for this activity, so callers do not pass
		// it.
		params.put("source", PubUtils.getAppSource(activity));
		post(activity, LoginManager.BASE_URL + "/register", params, callback);
	}

	/**
	 * 请求参数（手机号、验证码类型、验证码等）由回调带来的结果回调
	 */
	public interface ParamsListener extends RequestListener<String> {
		/**
		 * Implementations supply the request body when post runs, so getParams must return the
		 * final values at the moment of the send or check call.
		 */
		HashMap<String, String> getParams();
	}

	/**
	 * 发送短信验证码，参数由 callback 给出；失败时另行通知 errorListener
	 */
	public void sendVerifyCode(boolean showProgress, ParamsListener callback, RequestListener<String> errorListener) {
		post(showProgress, LoginManager.BASE_URL + "/verifycode/send", callback, errorListener);
	}

	/** 同 sendVerifyCode(boolean, ParamsListener, RequestListener) */
	public void requestVerifyCode(boolean showProgress, ParamsListener callback,
			RequestListener<String> errorListener) {
		sendVerifyCode(showProgress, callback, errorListener);
	}

	/**
	 * 校验短信验证码，参数由 callback 给出
	 */
	public void checkVerifyCode(ParamsListener callback, RequestListener<String> errorListener) {
		// Checking always shows progress, while sending lets the caller choose.
		post(true, LoginManager.BASE_URL + "/verifycode/check", callback, errorListener);
	}

	private void post(boolean showProgress, String url, ParamsListener callback,
			RequestListener<String> errorListener) {
		Request<String> request = new Request<String>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_POST);
		// Parameters are taken from the callback when the request is built, so one object both
		// supplies the body and receives the result.
		request.setParams(callback.getParams());
		request.setErrorListener(errorListener);
		// Bound to the application context rather than an activity, which is why these overloads
		// take no Activity.
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		executor.setShowProgress(showProgress);
		executor.execute(request, callback);
	}

	private void post(Activity activity, String url, HashMap<String, String> params,
			RequestListener<String> callback) {
		Request<String> request = new Request<String>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_POST);
		request.setParams(params);
		RequestExecutor executor = new RequestExecutor(activity);
		// The executor does not show errors here, so any message is up to the callback, as
		// SendCodeCallback does with its toasts.
		executor.setShowError(false);
		executor.execute(request, callback);
	}
}
