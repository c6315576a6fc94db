/*
 * Binds fuel cards through two screens. The personal card test writes straight into the activity's
 * fields, checks the prompt area after a number of the wrong length, and then waits for the bind
 * to finish with RESULT_OK. The second test binds on MyBindZsyActivity, confirms the dialog and
 * opens the success page from the intent the binding screen starts. cardNumber gives each run a
 * new 16-digit number, so a card is not bound twice.
 */
package com.ralsarex.lejia.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.my.MyBindZsyActivity;
import com.ralsarex.lejia.my.MyBindZsySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 绑定加油卡（个人卡）：卡号不是16位时在提示区说明，不提交；填对后绑定成功，页面带着成功结果关闭。
 * 绑定中石油卡：确认卡号后绑定，成功页显示这张卡的卡类型、持卡人、会员号、卡号和有效期。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class BindOilCardTest {

	@Test
	public void bindsAPersonalCard() throws Exception {
		LejiaSession.logIn();
		Intent open = new Intent(VehicleApp.getInstance(), BindOilCardActivity.class);
		open.putExtra("type", 1);
		final BindOilCardActivity bind = Robolectric.buildActivity(BindOilCardActivity.class, open).setup().get();

		// 12345 has 5 digits instead of 16, so the bind is refused on the page and the over-length
		// tip shows in the prompt area.
		bind.oilCardNumEdit.setText("12345");
		bind.nameEdit.setText("张三");
		bind.idNumEdit.setText("110101199003074514");
		bind.findViewById(R.id.btn_bind).performClick();
		assertEquals(View.VISIBLE, bind.promptLayout.getVisibility());
		assertEquals(bind.getString(R.string.tip_oilcardnum_over_len), bind.promptText.getText().toString());

		bind.oilCardNumEdit.setText(cardNumber());
		bind.findViewById(R.id.btn_bind).performClick();
		Steps.await("card bound", bind::isFinishing);
		assertTrue(bind.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
	}

	@Test
	public void bindsAPetroChinaCard() throws Exception {
		LejiaSession.logIn();
		MyBindZsyActivity bind = Steps.open(MyBindZsyActivity.class);
		String number = cardNumber();
		((EditText) bind.findViewById(R.id.zsy_num_input)).setText(number);
		((EditText) bind.findViewById(R.id.zsy_num_confirm_input)).setText(number);
		Steps.click(bind, R.id.bind_zsy_btn);
		// The bind button shows a confirmation dialog; pressing its positive button sends the
		// request, and awaitStarted waits for the success page's intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MyBindZsySuccessActivity success = Steps.open(MyBindZsySuccessActivity.class, Steps.awaitStarted(bind));
		// The validity dates are compared with today's date in the same 年月日 format that the
		// success page is expected to use.
		String today = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
		assertEquals("中石油加油卡", text(success, R.id.tv_cardType));
		assertEquals("车主", text(success, R.id.tv_nickName));
		assertTrue(text(success, R.id.tv_cardNo).startsWith("HY"));
		assertEquals(number, text(success, R.id.tv_zysNo));
		assertEquals(number, text(success, R.id.car_num));
		assertEquals(today, text(success, R.id.jiuyuan_starttime));
		// The first four characters of today are the year; the end date must begin with that year
		// plus one followed by 年.
		assertTrue(text(success, R.id.jiuyuan_endtime).startsWith((Integer.parseInt(today.substring(0, 4)) + 1) + "年"));
		assertEquals("每月返现将在15日返至您的油卡", text(success, R.id.tv_oil_back));
	}

	/** 一个没绑过的16位卡号 */
	private static String cardNumber() {
		// The remainder keeps at most 15 digits, %015d pads it with zeros, and the leading 9 makes
		// 16 digits in all; for example, a remainder of 42 gives 9000000000000042.
		return "9" + String.format("%015d", Math.abs(new Random().nextLong()) % 1000000000000000L);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
