/*
 * End-to-end Robolectric tests of the wallet: money moves in and out through the home screen, the
 * intro dialog, the transfer screens and the result screen. Smaller tests cover how the progress
 * view measures itself, how the wallet web page reloads, opening a wallet from the info form, and
 * turning amounts into cents. Setup goes through LejiaSession and WalletSession, and each screen
 * is built from the intent its predecessor recorded on its shadow. Native graphics mode is on so
 * that pixels drawn by the progress view can be read. Steps.await polling covers the background
 * requests each screen makes.
 */
package com.ralsarex.lejia.hjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.hjb.widget.NodeProgress;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

/**
 * 钱包转入与转出，从钱包首页的“转入”“转出”走起：
 * 转入 100 元（订单由测试标为已付，页面查到成功后转到结果页，结果页画出已完成的步骤），首页的可用金额变成 100 元；
 * 转出超过余额时页面拦下，转出 30 元输入支付密码后提交成功、页面关闭，钱包里余 70 元，流水有两笔。
 * 钱包网页从详情页返回时停在用户所在的页面，登录后带着登录重新载入。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTransferTest {

	private static final String PAY_PASSWORD = "135790";

	/** 打开钱包首页，等到它显示刷新后的余额，利率（含可用金额）也已刷新 */
	private static HjbHomeActivity openHome(final String balance, final double available) throws Exception {
		final HjbHomeActivity home = Robolectric.buildActivity(HjbHomeActivity.class).setup().get();
		final TextView money = (TextView) home.findViewById(R.id.tv_money);
		// Balance and rate are polled together because they come from separate requests; available
		// is compared as an exact double, so it must equal what the backend returned.
		Steps.await("balance " + balance, () -> balance.equals(money.getText().toString())
				&& home.interestRateBean != null && home.interestRateBean.getAvailableMoney() == available);
		return home;
	}

	/** 点首页的按钮，在说明对话框里确认，返回它要打开的页面 */
	private static Intent confirmIntro(HjbHomeActivity home, int button) {
		home.findViewById(button).performClick();
		// The intro is the most recent dialog after the click, and its positive button is what
		// starts the next screen.
		AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
		intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main-thread work posted by the button so the started activity is recorded
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	@Test
	public void transfersInAndOut() throws Exception {
		String phone = LejiaSession.logIn();
		WalletSession.open();
		String cardNo = WalletSession.bindCard();
		WalletSession.setPayPassword(phone, PAY_PASSWORD);
		// The last four digits are what the transfer screens show as the card tail.
		String tail = cardNo.substring(cardNo.length() - 4);

		// ---- 转入：首页 → 转入说明 → 转入页，默认卡从卡列表读回
		HjbHomeActivity home = openHome("0.00", 0);
		Intent toIn = confirmIntro(home, R.id.btn_roll_in);
		assertEquals(ZhuanRuActivity.class.getName(), toIn.getComponent().getClassName());
		final ZhuanRuActivity in = Robolectric.buildActivity(ZhuanRuActivity.class, toIn).setup().get();
		Steps.await("bank card", () -> in.selectedBank != null);
		assertEquals("招商银行", ((TextView) in.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals("尾号" + tail + " 借记卡", ((TextView) in.findViewById(R.id.tv_acount_abstract)).getText().toString());

		// 金额最多两位小数，按分计
		Button apply = (Button) in.findViewById(R.id.btn_apply);
		EditText amount = (EditText) in.findViewById(R.id.et_jine);
		// Digits past the second decimal are cut, not rounded: 100.456 becomes 100.45.
		amount.setText("100.456");
		assertEquals("100.45", amount.getText().toString());
		amount.setText("100");
		// 100 yuan is 10000 fen.
		assertEquals(10000, in.amountFen);
		assertTrue(apply.isEnabled());

		// 提交后平台建好转入订单，确认框说明从哪张卡转入多少
		apply.performClick();
		// The confirm dialog opens only after the backend has created the order, the same step
		// that sets orderNumber.
		Steps.await("transfer order", () -> in.turnInDialog != null && in.turnInDialog.isShowing());
		assertNotNull(in.orderNumber);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("从招商银行转入100.0元", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());

		// 付款在支付 SDK 里完成，这里由测试标为已付；确认后页面查到成功，转到结果页
		Backend.pay(in.orderNumber);
		confirm.findViewById(R.id.btn_confirm).performClick();
		Steps.await("transfer paid", in::isFinishing);
		Intent result = shadowOf(in).getNextStartedActivity();
		assertEquals(ZhuanZhangResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getIntExtra("type", 0));
		// The amount travels as a string in fen: 100 yuan gives "10000".
		assertEquals("10000", result.getStringExtra("amount"));
		assertEquals(cardNo, result.getStringExtra("card_num"));
		// 结果页画出已完成的步骤：第一步下面的连线是看得见的颜色，不是底色白
		NodeProgress steps = Robolectric.buildActivity(ZhuanZhangResultActivity.class, result).setup().get().progressView;
		// Reads one pixel at the horizontal centre of the first node icon, two pixels below its
		// bottom edge, where the connecting line is drawn; white there would mean the completed
		// step was not painted.
		Bitmap node = BitmapFactory.decodeResource(steps.getResources(), R.drawable.hjb_p_seccess);
		Bitmap drawn = Bitmap.createBitmap(steps.getWidth(), steps.getHeight(), Bitmap.Config.ARGB_8888);
		steps.draw(new Canvas(drawn));
		assertNotEquals(Color.WHITE, drawn.getPixel(steps.getPaddingLeft() + node.getWidth() / 2,
				steps.getPaddingTop() + node.getHeight() + 2));

		// ---- 转出：首页的可用金额已是 100 元，转出页以分接过去
		home = openHome("100.00", 100);
		Intent toOut = confirmIntro(home, R.id.btn_roll_out);
		assertEquals(ZhuanChuActivity.class.getName(), toOut.getComponent().getClassName());
		// The 100 yuan arrive as 10000 in the totalMoney double extra.
		assertEquals(10000d, toOut.getDoubleExtra("totalMoney", 0), 0.001);
		final ZhuanChuActivity out = Robolectric.buildActivity(ZhuanChuActivity.class, toOut).setup().get();
		Steps.await("bank card", () -> out.selectedBank != null);
		assertEquals("招商银行", ((TextView) out.findViewById(R.id.tv_bank_name)).getText().toString());

		// 超出余额时不提交
		EditText outAmount = (EditText) out.findViewById(R.id.et_jine);
		// 200 is more than the 100 available, so the screen shows a toast and sends nothing.
		outAmount.setText("200");
		out.findViewById(R.id.btn_apply).performClick();
		assertEquals("转出金额不能超出余额~", ShadowToast.getTextOfLatestToast());

		// 余额以内：确认框要支付密码，输完后提交转出，提交成功后页面关闭
		outAmount.setText("30");
		out.findViewById(R.id.btn_apply).performClick();
		// 30 yuan become 3000 cents before the password dialog opens.
		assertEquals(3000, out.amountCents);
		Dialog password = ShadowDialog.getLatestDialog();
		assertTrue(password.isShowing());
		assertEquals("从示例宝转出30.0元", ((TextView) password.findViewById(R.id.tv_message)).getText().toString());
		((EditText) password.findViewById(R.id.et_pay_pwd)).setText(PAY_PASSWORD);
		password.findViewById(R.id.btn_confirm).performClick();
		Steps.await("transfer out sent", () -> {
			// Each poll moves the main looper forward 500 ms, so work posted with a delay can run
			// while the test waits.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return out.isFinishing();
		});
		// The toast text is also the assertion message, so a failure shows what was actually
		// displayed.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("转出申请已提交"));

		// 钱包里余 70 元，流水一进一出
		assertEquals(70d, JSON.parseObject(WalletSession.call(Request.METHOD_GET, "interestRate", null))
				.getDoubleValue("availableMoney"), 0.001);
		// After checking that 70 yuan remain (100 in, 30 out), the stream screen must list one
		// record per transfer.
		final HjbAccountStreamActivity stream = Robolectric.buildActivity(HjbAccountStreamActivity.class).setup().get();
		Steps.await("two records", () -> stream.adapter.getCount() == 2);
	}

	@Test
	public void nodeTextsGetTheWidthOffered() {
		// 按内容定宽时，节点右边的文字有地方画
		NodeProgress steps = new NodeProgress(VehicleApp.getInstance(), null);
		steps.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done_on);
		steps.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done);
		steps.setNodeText("转出申请已提交，等待银行处理", "预计到账时间");
		// With AT_MOST 720 and an unspecified height, the view must take the whole offered width
		// so the long node text has room.
		steps.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(720, steps.getMeasuredWidth());
	}

	@Test
	public void webPageStaysWhenComingBackAndReloadsAfterLogin() {
		Intent intent = new Intent(VehicleApp.getInstance(), HjbWebviewActivity.class);
		intent.putExtra("url", "https://jr.finance.example/html/help/intoState.html");
		ActivityController<HjbWebviewActivity> web = Robolectric.buildActivity(HjbWebviewActivity.class, intent).setup();
		WebView page = (WebView) web.get().findViewById(R.id.webview_hongbao);
		// 用户在页面里点开一个链接，再打开详情页后返回
		String reached = "https://jr.finance.example/html/help/state.html";
		// Calling the client's shouldOverrideUrlLoading acts like the user tapping a link inside
		// the page.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, reached);
		// A full stop, restart and resume mirrors leaving for a detail screen and coming back; the
		// page reached must still be the last one loaded.
		web.pause().stop().restart().start().resume();
		assertEquals(reached, shadowOf(page).getLastLoadedUrl());
		// 登录后返回时带着登录重新载入
		VehicleApp.getInstance().setLoginUser(new LoginUser());
		// With a login user set, a pause and resume must reload through the portal login address
		// instead of the page that was showing.
		web.pause().resume();
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://portal.finance.example/portal/login?"));
	}

	@Test
	public void opensTheWalletWithTheCodeSentToTheNumberTyped() throws Exception {
		LejiaSession.logIn();
		Intent intent = new Intent(VehicleApp.getInstance(), HjbInputInfoActivity.class);
		intent.putExtra("data", "0");
		HjbInputInfoActivity info = Robolectric.buildActivity(HjbInputInfoActivity.class, intent).setup().get();
		((EditText) info.findViewById(R.id.et_realname)).setText(WalletSession.NAME);
		((EditText) info.findViewById(R.id.et_card)).setText(WalletSession.ID_CARD);
		// 把预填的登录手机号改成另一个号码，验证码发到这个号码，用它开户
		String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
		((EditText) info.findViewById(R.id.et_phone)).setText(phone);
		// A fresh random number replaces the prefilled login phone, so the code read back for that
		// number works only if the form sent it to the number typed.
		info.findViewById(R.id.btn_code).performClick();
		((EditText) info.findViewById(R.id.et_code)).setText(Steps.smsCode(phone));
		info.findViewById(R.id.btn_apply).performClick();
		Steps.await("wallet opened", info::isFinishing);
		Intent result = shadowOf(info).getNextStartedActivity();
		assertEquals(HjbEstablishResultActivity.class.getName(), result.getComponent().getClassName());
		// open_result true on the result screen's intent marks the wallet as opened.
		assertTrue(result.getBooleanExtra("open_result", false));
	}

	@Test
	public void amountsKeepTheirCents() throws Exception {
		LejiaSession.logIn();
		WalletSession.open();
		WalletSession.bindCard();

		// 转入 0.53 元按 53 分计
		ZhuanRuActivity in = Robolectric.buildActivity(ZhuanRuActivity.class).setup().get();
		((EditText) in.findViewById(R.id.et_jine)).setText("0.53");
		// Built without an intent, the screen must still turn 0.53 yuan into exactly 53 fen.
		assertEquals(53, in.amountFen);

		// 转出 0.53 元也按 53 分提交
		Intent intent = new Intent(VehicleApp.getInstance(), ZhuanChuActivity.class);
		// 10000 fen available is 100 yuan, well above 0.53, so the balance check passes and the
		// submit goes ahead.
		intent.putExtra("totalMoney", 10000d);
		final ZhuanChuActivity out = Robolectric.buildActivity(ZhuanChuActivity.class, intent).setup().get();
		Steps.await("bank card", () -> out.selectedBank != null);
		((EditText) out.findViewById(R.id.et_jine)).setText("0.53");
		out.findViewById(R.id.btn_apply).performClick();
		// The transfer out must submit the same 53 cents that the transfer in computed.
		assertEquals(53, out.amountCents);
	}
}
