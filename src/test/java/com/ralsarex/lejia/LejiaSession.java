/*
 * Static helpers that prepare 乐驾 tests against the Backend stub. signUp requests a verification
 * code for a random phone number and registers it; logIn calls signUp, logs in with the shared
 * password, and fetches the user's info; logOut clears the login user, request parameters and
 * cookies on VehicleApp; call runs any string request. Each step blocks on an Answer, which
 * records the RequestListener callbacks and fails the test on any error or failure.
 */
package com.ralsarex.lejia;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;

import java.util.Random;

/**
 * 乐驾测试的准备：在后台替身（stubs/server）上注册一个新手机号并登录（同注册页、登录页的请求），
 * 发测试自己的请求，等请求的结果（经主线程送达）。
 */
public final class LejiaSession {

	/**
	 * Used by both register and login, so the credentials in logIn match the account that signUp
	 * creates.
	 */
	public static final String PASSWORD = "pw123456";

	private LejiaSession() {
	}

	/** 注册一个新手机号（注册也带回会话），返回手机号 */
	public static String signUp() throws Exception {
		Backend.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// "139" plus eight zero-padded random digits, 11 digits in all; nextInt returning 4321
		// gives "13900004321".
		String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
		Answer<String> sent = new Answer<String>();
		// The code must be sent and awaited first, because Backend.smsCode then reads the code the
		// stub issued for this phone.
		RegisterManager.getInstance().sendVerifyCode(activity, "1", phone, "", sent);
		sent.await();
		Answer<String> registered = new Answer<String>();
		RegisterManager.getInstance().register(activity, phone, PASSWORD, Backend.smsCode(phone), "车主", registered);
		registered.await();
		return phone;
	}

	/** 注册并登录一个新用户，再取来他的信息（积分、是否设过支付密码等，页面要用），返回手机号 */
	public static String logIn() throws Exception {
		String phone = signUp();
		// A fresh activity is built for the login request.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		account.setPassword(PASSWORD);
		Answer<LoginUser> login = new Answer<LoginUser>();
		LoginManager.getInstance().login(account, activity, login, false, login);
		login.await();
		Answer<User> user = new Answer<User>();
		UserModel.getInstance().getUserInfo(user, user);
		user.await();
		return phone;
	}

	/** 清掉会话，如同没有登录过 */
	public static void logOut() {
		VehicleApp.getInstance().setLoginUser(null);
		VehicleApp.getInstance().setRequestParams(null);
		VehicleApp.getInstance().getCookies().clear();
	}

	/** 发出请求并等到回答，返回回答的正文 */
	public static String call(Request<String> request) throws Exception {
		Answer<String> answer = new Answer<String>();
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		// The executor gets the application context and shows no progress display, so no activity
		// is needed.
		executor.setShowProgress(false);
		executor.execute(request, answer);
		return answer.await();
	}

	/** 请求的结果；await 等到它，请求出错时失败 */
	public static final class Answer<T> implements RequestListener<T> {
		/**
		 * Written by the listener callbacks and read by await; done is the flag await polls.
		 */
		public T value;
		String error;
		boolean done;

		@Override
		public void onSuccess(Request<T> request, Response<T> response) {
			value = response.getT();
			done = true;
		}

		@Override
		public void onError(Request<T> request, RequestError e) {
			// String.valueOf turns a null message into "null", so error is still set and await
			// still fails.
			error = String.valueOf(e.getMessage());
			done = true;
		}

		@Override
		public void onFailure(Request<T> request, int type) {
			error = "failure " + type;
			done = true;
		}

		public T await() throws Exception {
			Steps.await("an answer", () -> done);
			// Any recorded error fails the test; on success the value may still be null.
			assertNull(error);
			return value;
		}
	}
}
