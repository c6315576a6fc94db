/*
 * Tests how the splash screen leads into the tab home with and without a saved account, then
 * checks the home tabs and the long-term promotions. The @Before step starts the backend and
 * deletes saved LoginAccount rows, so each test decides whether auto-login happens. waitForHome
 * moves the main looper on two seconds, waits for the splash screen to finish and returns the
 * intent it started. Each test then builds FragmentTabActivity2 from that intent. The TabHost
 * shadows named in @Config are in effect when tabs are clicked.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.ralsarex.RealTabHost;
import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.ui.activity.MainWebviewActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 旧版程序的启动：启动页等 2 秒后用上次保存的账号自动登录，无论成败都进入首页标签页
 * （FragmentTabActivity2，首个标签为“首页”）；点底部的每个标签，显示它的页面。
 * 首页的长期推广显示两张图，点一张打开那项推广的网页。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class, shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class SplashActivityTest {

	// Tab labels in display order; each one is also the tag used to look up its fragment.
	private static final String[] TABS = { "首页", "商城", "发现", "我的" };

	@Before
	public void forgetSavedAccounts() {
		Backend.start();
		// 数据库在同一进程的测试之间保留，先删掉别的测试保存的账号
		List<LoginAccount> saved = VehicleApp.getInstance().getDatabase().findAll(LoginAccount.class);
		// The null check covers a store that returns no list.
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
		FragmentTabActivity2 home = Robolectric.buildActivity(FragmentTabActivity2.class, next).setup().get();
		// Running pending main-thread work lets the first tab's fragment commit before its
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.getSupportFragmentManager().findFragmentByTag(TABS[0]).isVisible());
		// 长期推广：两张图，点哪张打开哪项推广的网页
		final LinearLayout longtime = (LinearLayout) home.findViewById(R.id.ll_longtime_activity);
		// The promotion images are added only after a request returns; two children means both
		// have arrived.
		Steps.await("长期推广", () -> longtime.getChildCount() == 2);
		String[][] promotions = { { "车险续保特惠", "https://m.carservice.example/ad/insurance.html" },
				{ "全年道路救援", "https://m.carservice.example/ad/rescue.html" } };
		for (int i = 0; i < promotions.length; i++) {
			assertTrue(longtime.getChildAt(i) instanceof ImageView);
			// In layout order, each click must start the web screen with that promotion's title
			// and url.
			Steps.click(longtime.getChildAt(i));
			Intent web = Steps.started(home, MainWebviewActivity.class);
			assertEquals(promotions[i][0], web.getStringExtra("title"));
			assertEquals(promotions[i][1], web.getStringExtra("url"));
		}
	}

	@Test
	public void withSavedAccountLogsInThenGoesToHomeTabs() throws Exception {
		String phone = LejiaSession.signUp();
		LejiaSession.logOut();
		// 保存的账号与登录成功后保存的相同：密码加密存放
		LoginAccount account = new LoginAccount();
		account.setLoginName(phone);
		// Stores the password encrypted with the app's key, in the same form a successful login
		// saves it.
		account.setPassword(CryptoUtils.encrypt(CommonUtils.getCryptKey(), LejiaSession.PASSWORD));
		VehicleApp.getInstance().getDatabase().save(account);
		File log = new File(Backend.dir(), "server.log");
		// The current log length marks where this test's requests begin; only bytes after it are
		// searched.
		long logged = log.length();

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = waitForHome(splash);

		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
		assertNotNull(VehicleApp.getInstance().getRequestParams().get("Cookie"));
		// 登录和查询用户（带会话头）都经 https 发出
		// 查询用户与跳转主页同时发出，等它记入日志
		final String[] calls = new String[1];
		Steps.await("user query in server.log", () -> {
			byte[] all = Files.readAllBytes(log.toPath());
			// Decodes only the bytes appended since the mark, as UTF-8, and keeps them for the
			// http check below.
			calls[0] = new String(all, (int) logged, all.length - (int) logged, "UTF-8");
			return calls[0].contains("GET https://api.carapp.example/user/rest/users");
		});
		// No request may have gone to the API host over plain http.
		assertFalse(calls[0], calls[0].contains("http://api.carapp.example"));
		final FragmentTabActivity2 home = Robolectric.buildActivity(FragmentTabActivity2.class, next).setup().get();
		TabWidget tabs = ((TabHost) home.findViewById(R.id.tabhost)).getTabWidget();
		for (int i = 0; i < TABS.length; i++) {
			final String tab = TABS[i];
			// Each tab, including the first one already showing, is clicked in turn and must show
			// the fragment tagged with its label.
			tabs.getChildTabViewAt(i).performClick();
			Steps.await(tab, () -> {
				Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tab);
				return shown != null && shown.isVisible();
			});
		}
	}

	private static Intent waitForHome(final SplashActivity splash) throws Exception {
		// The splash screen waits two seconds before logging in, so the looper is moved past that
		// delay first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Steps.await("splash done", splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(FragmentTabActivity2.class.getName(), next.getComponent().getClassName());
		return next;
	}
}
