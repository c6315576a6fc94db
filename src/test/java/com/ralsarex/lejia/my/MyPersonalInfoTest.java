/*
 * Drives the personal-info screen and the coin exchange screen through Robolectric. The nickname
 * test follows one start-for-result round trip from MyPersonalInfoActivity to MyUsernameActivity
 * by hand: it builds the editor from the recorded intent and feeds the editor's result code and
 * intent back to the info page. It then reads the nickname again through UserModel to see that the
 * backend kept it. Each test calls LejiaSession.logIn before building a screen.
 */
package com.ralsarex.lejia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.my.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 个人信息：改昵称（4 到 10 个字符长），保存后个人信息页显示新昵称，平台上的昵称也变了。
 * 卡币兑换：人民币数额只输了小数点时提示数额不对。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class MyPersonalInfoTest {

	@Test
	public void changesTheNickname() throws Exception {
		LejiaSession.logIn();
		MyPersonalInfoActivity info = Robolectric.buildActivity(MyPersonalInfoActivity.class).setup().get();
		// The freshly logged-in account shows the nickname 车主, and the editor is expected to
		// prefill the same text.
		assertEquals("车主", ((TextView) info.findViewById(R.id.my_username_text)).getText().toString());

		info.findViewById(R.id.username_change_layout).performClick();
		// Robolectric does not launch the next activity, so the test takes the intent the info
		// page sent for a result and builds the editor from it; the editor therefore sees exactly
		// the extras the info page passed.
		ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
		final MyUsernameActivity edit = Robolectric.buildActivity(MyUsernameActivity.class, started.intent)
				.setup().get();
		EditText input = (EditText) edit.findViewById(R.id.username_input);
		assertEquals("车主", input.getText().toString());

		// "abc" is three characters, one short of the minimum, so saving must toast the length tip
		// and leave the editor open.
		input.setText("abc");
		edit.findViewById(R.id.save_username_btn).performClick();
		assertEquals(edit.getString(R.string.tip_wrong_username_length), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());

		// 周末洗车人 is five characters and within range; the editor finishes asynchronously, so
		// Steps.await polls isFinishing instead of asserting at once.
		input.setText("周末洗车人");
		edit.findViewById(R.id.save_username_btn).performClick();
		Steps.await("name saved", edit::isFinishing);
		// The editor reports code 20, and that same code and result intent are handed to the info
		// page's receiveResult so its result handling runs as if the editor had returned.
		assertEquals(20, shadowOf(edit).getResultCode());
		Intent result = shadowOf(edit).getResultIntent();
		shadowOf(info).receiveResult(started.intent, 20, result);
		assertEquals("周末洗车人", ((TextView) info.findViewById(R.id.my_username_text)).getText().toString());

		// The same Answer is passed for both callback parameters of getUserInfo, and await then
		// yields the fetched User.
		LejiaSession.Answer<User> user = new LejiaSession.Answer<User>();
		UserModel.getInstance().getUserInfo(user, user);
		assertEquals("周末洗车人", user.await().getNickName());
	}

	@Test
	public void refusesAnExchangeAmountOfJustADot() throws Exception {
		LejiaSession.logIn();
		// The extra type=money opens the exchange screen in money mode; a lone "." is not a
		// number, so pressing exchange must toast money_tip_text and keep the screen open.
		ExchangeAACoinActivity exchange = Robolectric.buildActivity(ExchangeAACoinActivity.class,
				new Intent(VehicleApp.getInstance(), ExchangeAACoinActivity.class).putExtra("type", "money")).setup().get();
		((EditText) exchange.findViewById(R.id.et_exchange)).setText(".");
		exchange.findViewById(R.id.btn_exchange).performClick();
		assertEquals(exchange.getString(R.string.money_tip_text), ShadowToast.getTextOfLatestToast());
		assertFalse(exchange.isFinishing());
	}
}
