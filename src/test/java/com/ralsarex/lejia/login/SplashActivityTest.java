package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Looper;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.lejia.service.LoginService;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 旧版程序的启动：启动页等 2 秒后用上次保存的账号自动登录，无论成败都进入首页标签页
 * （FragmentTabActivity2，首个标签为“首页”）。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class SplashActivityTest {

	private static final String PASSWORD = "abc12345";

	@Test
	public void withoutSavedAccountGoesToHomeTabs() throws Exception {
		Backend.start();
		// 数据库在同一进程的测试之间保留，先删掉别的测试保存的账号
		List<LoginAccount> saved = VehicleApp.getInstance().getDatabase().findAll(LoginAccount.class);
		if (saved != null) {
			for (LoginAccount account : saved) {
				VehicleApp.getInstance().getDatabase().deleteById(LoginAccount.class, account.getId());
			}
		}
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = waitForHome(splash);

		assertNull(VehicleApp.getInstance().getLoginUser());
		openHomeTabs(next);
	}

	@Test
	public void withSavedAccountLogsInThenGoesToHomeTabs() throws Exception {
		Backend.start();
		String phone = registerUser();
		// 保存的账号与登录成功后保存的相同：密码加密存放
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		account.setPassword(CryptoUtils.encrypt(CommonUtils.getCryptKey(), PASSWORD));
		VehicleApp.getInstance().getDatabase().save(account);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = waitForHome(splash);

		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
		assertNotNull(VehicleApp.getInstance().getRequestParams().get("Cookie"));
		openHomeTabs(next);
	}

	private static Intent waitForHome(final SplashActivity splash) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(FragmentTabActivity2.class.getName(), next.getComponent().getClassName());
		return next;
	}

	private static void openHomeTabs(Intent intent) {
		FragmentTabActivity2 home = Robolectric.buildActivity(FragmentTabActivity2.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(home.getSupportFragmentManager().findFragmentByTag("首页"));
	}

	private static String registerUser() throws Exception {
		String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
		LoginService service = new LoginService(VehicleApp.getInstance());
		Result sent = new Result();
		service.sendVerifyCode(false, "1", phone, "", sent, sent);
		waitFor(sent);
		Result registered = new Result();
		service.register(null, phone, PASSWORD, Backend.smsCode(phone), "测试", registered);
		waitFor(registered);
		assertTrue(registered.ok);
		// 注册接口同时登录，清掉会话让启动页从头登录
		VehicleApp.getInstance().setLoginUser(null);
		VehicleApp.getInstance().setRequestParams(null);
		VehicleApp.getInstance().getCookies().clear();
		return phone;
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
