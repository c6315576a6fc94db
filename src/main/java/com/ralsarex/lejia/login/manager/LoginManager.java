/*
 * Runs the account requests for the login package. login sends the login request; on success it
 * first records the user, session cookie and encrypted account in app state and the local database
 * and starts the car and box list services, and only then passes the result on. The reset, check
 * and send methods build a form map and go through post, which creates a POST Request and an
 * executor on the application context. Except for the overload that takes a ready Request,
 * outcomes are routed through split: success goes to callback, and failures go to errorCallback,
 * or to callback when errorCallback is null.
 */
package com.ralsarex.lejia.login.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.login.request.RequestEnter;
import com.ralsarex.lejia.pub.ui.activity.QueryBoxList;
import com.ralsarex.lejia.pub.ui.activity.QueryCarList;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 登录、找回密码、短信验证码
 */
public class LoginManager {

	public static final String BASE_URL = "https://api.carapp.example/user/rest";

	/** 平台错误码：发短信前要先输入图形验证码 */
	public static final String CODE_NEED_GRAPH_CODE = "2003";
	/** 平台错误码：多次输错密码后登录要带图形验证码 */
	public static final String CODE_NEED_CHECK_CODE = "010012";

	private static LoginManager instance;

	/**
	 * Created lazily on the first call; synchronized so that concurrent first calls get the same
	 * instance.
	 */
	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	/**
	 * 登录。成功时保存会话与账号（密码加密）后回调 callback；失败回调 errorCallback（为 null 时回调 callback）
	 * 
	 * @param showProgress 是否显示加载框
	 */
	public void login(final LoginAccount account, Activity activity, final RequestListener<LoginUser> callback,
			boolean showProgress, final RequestListener<LoginUser> errorCallback) {
		Request<LoginUser> request = new RequestEnter().getLoginRequest(account);
		RequestExecutor executor = new RequestExecutor(activity);
		executor.setShowProgress(showProgress);
		// The executor's own error display is off, so the passed listeners are the only place
		// errors reach the user.
		executor.setShowError(false);
		// Wrapped once here, so the inner listener below can forward outcomes without null checks
		// of its own.
		final RequestListener<LoginUser> result = split(callback, errorCallback);
		executor.execute(request, new RequestListener<LoginUser>() {
			@Override
			public void onSuccess(Request<LoginUser> request, Response<LoginUser> response) {
				// State is stored before the caller's onSuccess runs, so a listener that chains
				// another request, such as a user-info fetch, already finds the session in place.
				onLoginSuccess(account, response.getT());
				result.onSuccess(request, response);
			}

			@Override
			public void onError(Request<LoginUser> request, RequestError error) {
				result.onError(request, error);
			}

			@Override
			public void onFailure(Request<LoginUser> request, int type) {
				result.onFailure(request, type);
			}
		});
	}

	/**
	 * 登录成功：保存登录用户和会话 Cookie，账号写入本地数据库供自动登录，取来用户的车辆和盒子列表
	 */
	final void onLoginSuccess(LoginAccount account, LoginUser user) {
		VehicleApp app = VehicleApp.getInstance();
		app.setLoginUser(user);
		// A null user is still set as the login user, but the id and token are only updated when a
		// user is present.
		if (user != null) {
			app.setUserId(user.getUserId());
			app.setAccessToken(user.getUserId());
		}
		HashMap<String, String> session = new HashMap<String, String>();
		String cookie = FGNetwork.cookieHeader();
		// A missing cookie becomes an empty value, so the session map always holds a Cookie entry.
		session.put("Cookie", cookie == null ? "" : cookie);
		app.setRequestParams(session);
		// The account is saved after the session is set; an early return inside saveAccount leaves
		// the session as it is.
		saveAccount(account);
		// Both list services start after every successful login, including when the user is null.
		app.startService(new Intent(app, QueryCarList.class));
		app.startService(new Intent(app, QueryBoxList.class));
	}

	/**
	 * 本地只保留最后登录的账号，密码加密保存
	 */
	final void saveAccount(LoginAccount account) {
		DbManager db = VehicleApp.getInstance().getDatabase();
		// Without a database or with an empty password nothing is touched, so any previously saved
		// account is kept.
		if (db == null || TextUtils.isEmpty(account.getPassword())) {
			return;
		}
		List<LoginAccount> saved = db.findAll(LoginAccount.class);
		if (saved != null) {
			// Every stored account is removed first, so at most one row remains after the save.
			for (LoginAccount old : saved) {
				db.deleteById(LoginAccount.class, old.getId());
			}
		}
		LoginAccount stored = new LoginAccount();
		stored.setLoginName(account.getLoginName());
		stored.setIsMsgLog(account.getIsMsgLog());
		try {
			stored.setPassword(CryptoUtils.encrypt(CommonUtils.getCryptKey(), account.getPassword()));
		} catch (Exception e) {
			return;
		}
		db.save(stored);
	}

	/**
	 * 执行重置密码请求
	 */
	public void resetPassword(Request<String> request, RequestListener<String> callback) {
		// This overload uses the executor's default progress and error settings instead of the
		// ones post sets, and the callback receives success and failure alike.
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		executor.execute(request, callback);
	}

	/**
	 * 找回密码：用短信验证码重设密码
	 */
	public void resetPassword(String loginName, String focusFlag, String messageCode, String password,
			String crmNum, RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("loginName", loginName);
		params.put("focusFlag", focusFlag);
		params.put("messageCode", messageCode);
		params.put("password", password);
		params.put("crmNum", crmNum);
		// Progress is always shown for this request.
		post(BASE_URL + "/password/reset", params, true, callback, errorCallback);
	}

	/**
	 * 校验短信验证码
	 */
	public void checkMessageCode(String phone, String focusFlag, String verifyCode,
			RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("focusFlag", focusFlag);
		params.put("verifyCode", verifyCode);
		// Progress is always shown here as well.
		post(BASE_URL + "/verifycode/check", params, true, callback, errorCallback);
	}

	/**
	 * 发送短信验证码
	 * 
	 * @param type 1 注册，2 找回密码
	 * @param token 图形验证码
	 */
	public void sendVerifyCode(boolean showProgress, String type, String phone, String token,
			RequestListener<String> callback, RequestListener<String> errorCallback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("phone", phone);
		params.put("token", token);
		// Unlike the reset and check calls, whether progress is shown is up to the caller.
		post(BASE_URL + "/verifycode/send", params, showProgress, callback, errorCallback);
	}

	/**
	 * POST 表单，成功交给 callback，失败交给 errorCallback；结果为响应文本
	 */
	static void post(String url, HashMap<String, String> params, boolean showProgress,
			final RequestListener<String> callback, final RequestListener<String> errorCallback) {
		// A fresh Request and executor are built for each call, so calls share no request state.
		Request<String> request = new Request<String>();
		request.setUrl(url);
		request.setMethod(Request.METHOD_POST);
		request.setParams(params);
		// The executor is given the application context, so it does not depend on the caller's
		// activity.
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		executor.setShowProgress(showProgress);
		executor.setShowError(false);
		executor.execute(request, split(callback, errorCallback));
	}

	/**
	 * 把成功与失败分别交给两个监听；没有 errorCallback 时失败也交给 callback
	 */
	public static <T> RequestListener<T> split(final RequestListener<T> callback,
			RequestListener<T> errorCallback) {
		// The target is chosen once: with errorCallback null, failures go to callback; with both
		// null, every outcome is dropped.
		final RequestListener<T> failure = errorCallback != null ? errorCallback : callback;
		return new RequestListener<T>() {
			@Override
			public void onSuccess(Request<T> request, Response<T> response) {
				// A null callback drops success silently, while failures can still reach
				// errorCallback.
				if (callback != null) {
					callback.onSuccess(request, response);
				}
			}

			@Override
			public void onError(Request<T> request, RequestError error) {
				if (failure != null) {
					failure.onError(request, error);
				}
			}

			@Override
			public void onFailure(Request<T> request, int type) {
				if (failure != null) {
					failure.onFailure(request, type);
				}
			}
		};
	}
}
