/*
 * Walks one account through first setting a payment password and then changing it. The @Before
 * login keeps the phone number it returns; the verify page must prefill it, and Steps.smsCode uses
 * it to look up the code. Setting runs as a chain: the info page starts the verify page for a
 * result, and the verify page starts the second step with FLAG_ACTIVITY_FORWARD_RESULT and
 * finishes, so the second step's result goes straight back to the info page. The enter helper
 * types into et_rest and presses rest_step, the field and button that both the setting and the
 * changing screens use here.
 */
package com.ralsarex.lejia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 支付密码：在个人信息里设置（短信验证后输两遍六位密码），再经“修改/找回”改成新密码。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class PaymentPasswordTest {

	/**
	 * Phone number of the account logged in before each test; read when checking the verify page's
	 * prefill and when looking up the SMS code.
	 */
	private String phone;

	@Before
	public void logIn() throws Exception {
		phone = LejiaSession.logIn();
	}

	@Test
	public void setsThenChangesThePaymentPassword() throws Exception {
		MyPersonalInfoActivity info = Robolectric.buildActivity(MyPersonalInfoActivity.class).setup().get();
		assertEquals(info.getString(R.string.has_no_set),
				((TextView) info.findViewById(R.id.my_pay_pwd_text)).getText().toString());
		info.findViewById(R.id.payment_pwd_set_layout).performClick();
		ShadowActivity.IntentForResult setup = shadowOf(info).getNextStartedActivityForResult();
		// A negative request code makes startActivityForResult behave like startActivity and no
		// result would come back, so a non-negative code shows the verify page was started for a
		// result.
		assertTrue(setup.requestCode >= 0);
		final MySetPaymentPasswordOne_newActivity verify = Robolectric
				.buildActivity(MySetPaymentPasswordOne_newActivity.class, setup.intent).setup().get();
		assertEquals(phone, ((EditText) verify.findViewById(R.id.et_smsphone)).getText().toString());
		// The code is requested before smsCode looks it up for this phone.
		verify.findViewById(R.id.btn_sendcode).performClick();
		((EditText) verify.findViewById(R.id.et_smscode)).setText(Steps.smsCode(phone));
		verify.findViewById(R.id.btn_next).performClick();
		Steps.await("code checked", verify::isFinishing);

		Intent second = shadowOf(verify).getNextStartedActivity();
		// 验证页已关闭，第二步的结果转给个人信息页
		assertTrue((second.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		final MySetPaymentPasswordTwo_newActivity set = Robolectric
				.buildActivity(MySetPaymentPasswordTwo_newActivity.class, second).setup().get();
		// The first entry is the new password; the second, 123457, differs by one digit and draws
		// the mismatch toast; the third matches the first, after which the screen finishes.
		enter(set, "123456");
		enter(set, "123457");
		assertEquals("您两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
		enter(set, "123456");
		Steps.await("password set", set::isFinishing);
		assertEquals(set.getString(R.string.tip_payment_password_set_success), ShadowToast.getTextOfLatestToast());
		// Success also sets isHavePayKey on the app's cached user record.
		assertTrue(VehicleApp.getInstance().getUserInfo().isHavePayKey());
		// The set page's own result code and intent are forwarded to the info page by hand, after
		// which the row reads modify instead of not set.
		shadowOf(info).receiveResult(setup.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
		assertEquals(info.getString(R.string.modify),
				((TextView) info.findViewById(R.id.my_pay_pwd_text)).getText().toString());

		// 已有支付密码：个人信息里进“修改/找回”，选修改
		info.findViewById(R.id.payment_pwd_set_layout).performClick();
		// With a password now set, the same row opens the set-or-reset chooser with a plain start
		// rather than the set flow.
		Intent next = shadowOf(info).getNextStartedActivity();
		assertEquals(SetAndResetPaymentPasswordActivity.class.getName(), next.getComponent().getClassName());
		SetAndResetPaymentPasswordActivity choose = Robolectric
				.buildActivity(SetAndResetPaymentPasswordActivity.class, next).setup().get();
		choose.findViewById(R.id.rl_change_pay_pwd).performClick();
		final MyPaymentChangePasswordActivity change = Robolectric
				.buildActivity(MyPaymentChangePasswordActivity.class, shadowOf(choose).getNextStartedActivity())
				.setup().get();
		// The change screen takes the old password first, and 999999 is wrong; toasts are reset
		// just before the third entry, so the await waits for the backend's fresh refusal and not
		// for an earlier toast.
		enter(change, "999999");
		enter(change, "654321");
		ShadowToast.reset();
		enter(change, "654321");
		Steps.await("refusal", () -> ShadowToast.getLatestToast() != null);
		assertEquals("密码更改失败", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());

		// A fresh change screen, built without an intent, repeats the flow with the right old
		// password, 123456, and the same new one.
		final MyPaymentChangePasswordActivity again = Robolectric.buildActivity(MyPaymentChangePasswordActivity.class)
				.setup().get();
		enter(again, "123456");
		enter(again, "654321");
		enter(again, "654321");
		Steps.await("password changed", again::isFinishing);
		assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
	}

	/** 在密码框输入并按“下一步” */
	private static void enter(Activity activity, String password) {
		((EditText) activity.findViewById(R.id.et_rest)).setText(password);
		activity.findViewById(R.id.rest_step).performClick();
	}
}
