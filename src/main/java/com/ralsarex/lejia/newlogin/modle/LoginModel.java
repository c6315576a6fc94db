/*
 * Singleton model for the new login flow. checkPhoneRegistered builds a GET request to
 * LoginManager.BASE_URL plus "/users/exist", with the phone as its only parameter. It parses the
 * reply with PhoneNumInputPareser and sends it on a new executor built from the application
 * instance, with the executor's own error display turned off. The success and error listeners are
 * merged into one through LoginManager.split. login only forwards its arguments to LoginManager's
 * singleton.
 */
package com.ralsarex.lejia.newlogin.modle;

import android.app.Activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.newlogin.bean.PhoneIsRegister;

import java.util.HashMap;

/**
 * 新登录流程：手机号是否注册、登录
 */
public class LoginModel {

	private static LoginModel instance;

	/**
	 * Being synchronized, this creates the instance on the first call and returns the same one
	 * afterwards, even when several threads call it.
	 */
	public static synchronized LoginModel getInstance() {
		if (instance == null) {
			instance = new LoginModel();
		}
		return instance;
	}

	/**
	 * 查询手机号是否已注册，结果为 {@link PhoneIsRegister}
	 */
	public void checkPhoneRegistered(String phone, RequestListener<PhoneIsRegister> callback,
			RequestListener<PhoneIsRegister> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		Request<PhoneIsRegister> request = new Request<PhoneIsRegister>();
		request.setUrl(LoginManager.BASE_URL + "/users/exist");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(new PhoneNumInputPareser());
		// A new executor is made for each call and built from VehicleApp's instance, not from a
		// caller's activity.
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		// Turning error display off leaves showing any error to the listeners passed in.
		executor.setShowError(false);
		executor.execute(request, LoginManager.split(callback, errorCallback));
	}

	/**
	 * 登录，见 {@link LoginManager#login}
	 */
	public void login(LoginAccount account, Activity activity, RequestListener<LoginUser> callback,
			boolean showProgress, RequestListener<LoginUser> errorCallback) {
		LoginManager.getInstance().login(account, activity, callback, showProgress, errorCallback);
	}
}
