package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Looper;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 旧版程序的启动：启动页等 2 秒后用上次保存的账号自动登录，无论成败都进入首页标签页
 * （FragmentTabActivity2，首个标签为“首页”）。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class SplashActivityTest {

	@Before
	public void forgetSavedAccounts() {
		Backend.start();
		// 数据库在同一进程的测试之间保留，先删掉别的测试保存的账号
		List<LoginAccount> saved = VehicleApp.getInstance().getDatabase().findAll(LoginAccount.class);
		if (saved != null) {
			for (LoginAccount account : saved) {
				VehicleApp.getInstance().getDatabase().deleteById(LoginAccount.class, account.getId());
			}
		}
	}

	@Test
	public void withoutSavedAccountGoesToHomeTabs() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = waitForHome(splash);

		assertNull(VehicleApp.getInstance().getLoginUser());
		openHomeTabs(next);
	}

	@Test
	public void withSavedAccountLogsInThenGoesToHomeTabs() throws Exception {
		String phone = LejiaSession.signUp();
		LejiaSession.logOut();
		// 保存的账号与登录成功后保存的相同：密码加密存放
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		account.setPassword(CryptoUtils.encrypt(CommonUtils.getCryptKey(), LejiaSession.PASSWORD));
		VehicleApp.getInstance().getDatabase().save(account);

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = waitForHome(splash);

		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
		assertNotNull(VehicleApp.getInstance().getRequestParams().get("Cookie"));
		openHomeTabs(next);
	}

	private static Intent waitForHome(final SplashActivity splash) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Steps.await("splash done", splash::isFinishing);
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
}
