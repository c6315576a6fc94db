/*
 * Covers the password login page, the forgotten-password reset and the base message parser. The
 * @Before signs up a fresh account, keeps its phone number and logs out, so each test starts with
 * no session. open builds LoginActivity with that number in the phonenum extra, and submit types a
 * password and presses next. Login replies arrive asynchronously, so each test waits on a toast or
 * on isFinishing before asserting.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.newlogin.modle.LoginAndRegisterBaseMessagePareser;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * 输入密码登录（手机号输入页之后的登录页）：错误密码提示平台给的原因并留在登录页；正确密码保存会话
 * 和加密后的账号（供下次自动登录），并关闭登录页。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class LoginActivityTest {

	/**
	 * Phone number of the account registered before each test; passed to the login page and used
	 * to fetch the reset SMS code.
	 */
	private String phone;

	@Before
	public void registerUser() throws Exception {
		phone = LejiaSession.signUp();
		// 注册也带回会话，清掉它让登录页从头登录
		LejiaSession.logOut();
	}

	@Test
	public void wrongPasswordStaysOnLoginPage() throws Exception {
		final LoginActivity activity = open();
		submit(activity, "wrong999");
		// The refusal arrives asynchronously, so the toast is checked only once one exists.
		Steps.await("refusal", () -> ShadowToast.getLatestToast() != null);

		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login leaves no logged-in user and keeps the page open.
		assertNull(VehicleApp.getInstance().getLoginUser());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rightPasswordLogsInAndKeepsAccountEncrypted() throws Exception {
		final LoginActivity activity = open();
		submit(activity, LejiaSession.PASSWORD);
		Steps.await("logged in", activity::isFinishing);

		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
		// A Cookie entry in the shared request parameters shows the session was kept for later
		// requests.
		assertNotNull(VehicleApp.getInstance().getRequestParams().get("Cookie"));
		List<LoginAccount> saved = VehicleApp.getInstance().getDatabase().findAll(LoginAccount.class);
		// The last saved account row is read; its stored password must differ from the plain one
		// yet decrypt back to it with the app's crypt key.
		LoginAccount account = saved.get(saved.size() - 1);
		assertEquals(phone, account.getLoginName());
		assertFalse(LejiaSession.PASSWORD.equals(account.getPassword()));
		assertEquals(LejiaSession.PASSWORD, CryptoUtils.decrypt(CommonUtils.getCryptKey(), account.getPassword()));
	}

	@Test
	public void forgottenPasswordResetsToTheTypedOne() throws Exception {
		LoginActivity login = open();
		Steps.click(login, R.id.tv_forget_pwd);
		final FinanceForgetPwdOneActivity forget = Steps.open(FinanceForgetPwdOneActivity.class,
				Steps.started(login, FinanceForgetPwdOneActivity.class));
		Steps.click(forget, R.id.tv_resend);
		// The resend button disables itself once a code has gone out, which marks the point where
		// the code can be fetched from Backend.
		Steps.await("code sent", () -> !forget.findViewById(R.id.tv_resend).isEnabled());
		((EditText) forget.findViewById(R.id.et_msgcode)).setText(Backend.smsCode(phone));
		((EditText) forget.findViewById(R.id.et_password)).setText("new789456");
		Steps.click(forget, R.id.btn_next);
		Steps.await("reset", forget::isFinishing);

		// A new login page must accept the password that was just set through the reset.
		final LoginActivity again = open();
		submit(again, "new789456");
		Steps.await("logged in", again::isFinishing);
		assertEquals(phone, VehicleApp.getInstance().getLoginUser().getPhone());
	}

	@Test
	public void messageParserFillsCodeAndMessage() {
		// The parser copies code and message from the JSON into a BaseMessage, whose toString
		// gives the expected text.
		assertEquals("BaseMessage{code='0', message='成功'}",
				new LoginAndRegisterBaseMessagePareser().parseResDate("{\"code\":\"0\",\"message\":\"成功\"}").toString());
	}

	private LoginActivity open() {
		Intent intent = new Intent(VehicleApp.getInstance(), LoginActivity.class).putExtra("phonenum", phone);
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	private static void submit(LoginActivity activity, String password) {
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		activity.findViewById(R.id.btn_next).performClick();
	}
}
