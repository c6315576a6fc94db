package com.ralsarex.lejia.order;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.register.manager.RegisterManager;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * 订单与支付测试的准备：在后台替身（stubs/server）上注册并登录一个新用户、下一张乐驾订单，
 * 以及在主线程上等待结果。
 */
public final class OrderSession {

	/** 标准洗车（5座），￥25.00 */
	public static final String SKU_WASH = "G1001-1";

	private OrderSession() {
	}

	/** 注册并登录一个新手机号，返回手机号 */
	public static String logIn() throws Exception {
		Backend.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
		Answer<String> sent = new Answer<String>();
		RegisterManager.getInstance().sendVerifyCode(activity, "1", phone, "", sent);
		sent.await();
		Answer<String> registered = new Answer<String>();
		RegisterManager.getInstance().register(activity, phone, "pw123456", Backend.smsCode(phone), "车主", registered);
		registered.await();
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		account.setPassword("pw123456");
		Answer<LoginUser> login = new Answer<LoginUser>();
		LoginManager.getInstance().login(account, activity, login, false, login);
		login.await();
		return phone;
	}

	/** 取当前用户的信息（积分、金币、是否设过支付密码），存进 VehicleApp，下单页面要用 */
	public static User loadUser() throws Exception {
		Answer<User> user = new Answer<User>();
		UserModel.getInstance().getUserInfo(user, user);
		return user.await();
	}

	/** 下一张订单，返回订单号 */
	public static String createOrder(String skuId, int count) throws Exception {
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("skuId", skuId);
		body.put("count", count);
		Request<String> request = new Request<String>();
		request.setUrl("https://app.service.example/user/v1/rest/orders");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(JSON.toJSONString(body));
		Answer<String> created = new Answer<String>();
		RequestExecutor executor = new RequestExecutor(VehicleApp.getInstance());
		executor.execute(request, created);
		return JSON.parseObject(created.await()).getString("omsOrderId");
	}

	/** 空转主线程直到条件成立，最多十秒 */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** 在主线程上等到请求的结果 */
	public static final class Answer<T> implements RequestListener<T> {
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
			error = e.getMessage();
			done = true;
		}

		@Override
		public void onFailure(Request<T> request, int type) {
			error = "failure " + type;
			done = true;
		}

		public T await() throws Exception {
			idleUntil(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return done;
				}
			});
			assertNull(error);
			return value;
		}
	}
}
