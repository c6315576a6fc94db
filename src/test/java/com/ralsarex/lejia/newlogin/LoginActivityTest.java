package com.ralsarex.lejia.newlogin;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.lejia.service.LoginService;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 输入密码登录（手机号输入页之后的登录页）：错误密码提示平台给的原因并留在登录页；正确密码保存会话
 * 和加密后的账号（供下次自动登录），并关闭登录页。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class LoginActivityTest {

	private static final String PASSWORD = "abc12345";

	private String phone;

	@Before
	public void registerUser() throws Exception {
		Backend.start();
		phone = "138" + String.format("%08d", new Random().nextInt(100000000));
		LoginService service = new LoginService(VehicleApp.getInstance());
		Result sent = new Result();
		service.sendVerifyCode(false, "1", phone, "", sent, sent);
		waitFor(sent);
		Result registered = new Result();
		service.register(null, phone, PASSWORD, Backend.smsCode(phone), "测试", registered);
		waitFor(registered);
		assertTrue(registered.ok);
		// 注册接口同时登录，清掉会话让登录页从头登录
		VehicleApp.getInstance().setLoginUser(null);
		VehicleApp.getInstance().setRequestParams(null);
		VehicleApp.getInstance().getCookies().clear();
	}

	@Test
	public void wrongPasswordStaysOnLoginPage() throws Exception {
		final LoginActivity activity = open();
		submit(activity, "wrong999");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});

		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(VehicleApp.getInstance().getLoginUser());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rightPasswordLogsInAndKeepsAccountEncrypted() throws Exception {
		final LoginActivity activity = open();
		submit(activity, PASSWORD);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});

		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
		assertNotNull(VehicleApp.getInstance().getRequestParams().get("Cookie"));
		List<LoginAccount> saved = VehicleApp.getInstance().getDatabase().findAll(LoginAccount.class);
		LoginAccount account = saved.get(saved.size() - 1);
		assertEquals(phone, account.getLoginName());
		assertFalse(PASSWORD.equals(account.getPassword()));
		assertEquals(PASSWORD, CryptoUtils.decrypt(CommonUtils.getCryptKey(), account.getPassword()));
	}

	private LoginActivity open() {
		Intent intent = new Intent(VehicleApp.getInstance(), LoginActivity.class).putExtra("phonenum", phone);
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent);
		return controller.setup().get();
	}

	private static void submit(LoginActivity activity, String password) {
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		activity.findViewById(R.id.btn_next).performClick();
	}

	private static void waitFor(final Result result) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return result.done;
			}
		});
	}

	/** 让后台请求线程与主线程回调交替运行，直到条件成立（最多 10 秒） */
	private static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.call());
	}

	private static class Result implements RequestListener<String> {
		boolean done;
		boolean ok;

		public void onSuccess(Request<String> request, Response<String> response) {
			done = ok = true;
		}

		public void onError(Request<String> request, com.ralsarex.framework.net.fgview.RequestError error) {
			done = true;
		}

		public void onFailure(Request<String> request, int type) {
			done = true;
		}
	}
}
