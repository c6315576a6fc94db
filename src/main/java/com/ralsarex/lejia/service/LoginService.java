/*
 * Groups the login and registration requests behind one object. Login, registration and sending
 * codes delegate to the LoginManager and RegisterManager singletons. The other calls build a
 * request here and go through execute, which attaches session headers, turns off the executor's
 * error display and merges the success and error listeners with LoginManager.split. The context
 * given at construction backs every executor this class creates, so passing an activity context
 * ties these requests to that activity.
 */
package com.ralsarex.lejia.service;

import android.app.Activity;
import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;

import java.util.HashMap;

/**
 * 登录注册相关的请求：登录、注册、验证码、密码、登录状态、账号是否存在、启动配置
 */
public class LoginService {

	private final Context context;

	public LoginService(Context context) {
		this.context = context;
	}

	/**
	 * 登录，见 {@link LoginManager#login}
	 */
	public void login(LoginAccount account, Activity activity, RequestListener<LoginUser> callback,
			boolean showProgress, RequestListener<LoginUser> errorCallback) {
		LoginManager.getInstance().login(account, activity, callback, showProgress, errorCallback);
	}

	/**
	 * 注册
	 */
	public void register(Activity activity, String loginName, String password, String verifyCode, String userName,
			RequestListener<String> callback) {
		// The argument order maps loginName to RegisterManager's phone and verifyCode to its
		// checkCode.
		RegisterManager.getInstance().register(activity, loginName, password, verifyCode, userName, callback);
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param type 1 注册，2 找回密码
	 * @param token 图形验证码
	 */
	public void sendVerifyCode(boolean showProgress, String type, String account, String token,
			RequestListener<String> callback, RequestListener<String> errorCallback) {
		LoginManager.getInstance().sendVerifyCode(showProgress, type, account, token, callback, errorCallback);
	}

	/**
	 * 校验短信验证码
	 */
	public void checkVerifyCode(String accountName, String accountType, String verifyCode, String validatePhone,
			String bindType, RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("accountName", accountName);
		params.put("accountType", accountType);
		params.put("verifyCode", verifyCode);
		// Unlike RegisterManager's check, this call also sends validatePhone and bindType; null
		// arguments go into the map unchanged.
		params.put("validatePhone", validatePhone);
		params.put("bindType", bindType);
		execute(LoginManager.BASE_URL + "/verifycode/check", Request.METHOD_POST, params, true, callback,
				errorCallback);
	}

	/**
	 * 用短信验证码设置新密码
	 */
	public void updatePassword(String accountName, String verifyCode, String password,
			RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loginName", accountName);
		// The reset endpoint takes the SMS code under messageCode, not verifyCode as in the check
		// calls.
		params.put("messageCode", verifyCode);
		params.put("password", password);
		execute(LoginManager.BASE_URL + "/password/reset", Request.METHOD_POST, params, true, callback,
				errorCallback);
	}

	/**
	 * 查询当前会话的登录状态
	 */
	public void queryLoginState(RequestListener<String> callback, RequestListener<String> errorCallback) {
		// A background GET with no parameters and no progress indicator.
		execute(LoginManager.BASE_URL + "/login/state", Request.METHOD_GET, null, false, callback, errorCallback);
	}

	/**
	 * 查询手机号是否已注册
	 */
	public void checkAccount(String phone, RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// Shows progress while the existence check runs, unlike the state and startup queries.
		execute(LoginManager.BASE_URL + "/users/exist", Request.METHOD_GET, params, true, callback, errorCallback);
	}

	/**
	 * 启动配置
	 */
	public void startup(RequestListener<String> callback, RequestListener<String> errorCallback) {
		execute(LoginManager.BASE_URL + "/startup", Request.METHOD_GET, null, false, callback, errorCallback);
	}

	/**
	 * Shared by every request built in this class; params may be null for a GET with no query.
	 */
	private void execute(String url, int method, HashMap<String, String> params, boolean showProgress,
			RequestListener<String> callback, RequestListener<String> errorCallback) {
		Request<String> request = new Request<String>();
		request.setUrl(url);
		request.setMethod(method);
		request.setParams(params);
		// Session headers are attached to every request built here, unlike RegisterManager's
		// posts.
		request.setHeaderMap(PubUtils.getSessionReqHeader());
		RequestExecutor executor = new RequestExecutor(context);
		executor.setShowProgress(showProgress);
		executor.setShowError(false);
		// LoginManager.split turns callback and errorCallback into the single listener the
		// executor accepts.
		executor.execute(request, LoginManager.split(callback, errorCallback));
	}
}
