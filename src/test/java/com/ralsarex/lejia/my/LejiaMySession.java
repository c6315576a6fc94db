package com.ralsarex.lejia.my;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;

import java.util.Random;
import java.util.concurrent.Callable;

/**
 * 个人中心测试用：在后台替身（stubs/server）注册一个新号码并登录，等待主线程上的请求结果。
 */
final class LejiaMySession {

	static final String PASSWORD = "pw123456";

	private LejiaMySession() {
	}

	/** 注册并登录一个新用户，返回其手机号 */
	static String signUpAndLogIn() throws Exception {
		Backend.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
		Answer<String> sent = new Answer<String>();
		RegisterManager.getInstance().sendVerifyCode(activity, "1", phone, "", sent);
		sent.await();
		Answer<String> registered = new Answer<String>();
		RegisterManager.getInstance().register(activity, phone, PASSWORD, Backend.smsCode(phone), "车主", registered);
		registered.await();
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		account.setPassword(PASSWORD);
		Answer<Object> login = new Answer<Object>();
		LoginManager.getInstance().login(account, activity, (RequestListener) login, false, (RequestListener) login);
		login.await();
		Answer<User> user = new Answer<User>();
		UserModel.getInstance().getUserInfo(user, user);
		user.await();
		return phone;
	}

	/** 让主线程跑到 condition 成立（最多约 10 秒） */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	static final class Answer<T> implements RequestListener<T> {
		T value;
		String error;
		boolean done;

		@Override
		public void onSuccess(Request<T> request, Response<T> response) {
			value = response.getT();
			done = true;
		}

		@Override
		public void onError(Request<T> request, RequestError e) {
			error = String.valueOf(e);
			done = true;
		}

		@Override
		public void onFailure(Request<T> request, int type) {
			error = "failure " + type;
			done = true;
		}

		T await() throws Exception {
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return done;
				}
			});
			assertNull(error);
			return value;
		}
	}
}
