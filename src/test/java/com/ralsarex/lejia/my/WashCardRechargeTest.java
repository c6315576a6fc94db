/*
 * Exercises the wash card top-up screen, its activation success page and the payment record list.
 * PayWashCardActivity holds its tabs as support fragments; the fragment helper finds one by class,
 * and views are then looked up inside that fragment's root. Amount checks go through
 * assertPayRefused, which presses pay and compares the latest toast. The main looper is idled
 * after switching tabs and after building the record list, so posted work runs before views are
 * read.
 */
package com.ralsarex.lejia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 洗车卡充值：在线充值的金额须在 30 到 9999 元之间（自定义金额也一样）；充值卡一栏先要卡号再要密码，
 * 卡号或密码不对时给出平台的原因并留在本页。需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class WashCardRechargeTest {

	@Test
	public void rechargeAmountsAndCardActivation() throws Exception {
		LejiaSession.logIn();
		final PayWashCardActivity activity = Robolectric.buildActivity(PayWashCardActivity.class).setup().get();
		final View online = fragment(activity, PayWashCardOnLineFragment.class).getView();
		// 登录后显示账户，并取来可用的红包
		assertEquals(View.VISIBLE, activity.findViewById(R.id.user_layout).getVisibility());
		// The red packet count arrives after the screen is built, so the test polls until the
		// label ends with 张可用 instead of reading it at once.
		Steps.await("red packets", () -> ((TextView) online.findViewById(R.id.tv_redpackage)).getText().toString().endsWith("张可用"));
		// 默认选中 100 元
		assertEquals("￥100.00", ((TextView) online.findViewById(R.id.tv_realmoney)).getText().toString());

		GridView amounts = (GridView) online.findViewById(R.id.pay_grid);
		// Position 5 of the amount grid shows the custom amount field; performItemClick with a
		// null view still reaches the grid's item click listener.
		amounts.performItemClick(null, 5, 5);
		EditText custom = (EditText) online.findViewById(R.id.et_define_pay);
		assertEquals(View.VISIBLE, online.findViewById(R.id.define_layout).getVisibility());
		// With the custom field still empty no amount is chosen, so pay is refused with the
		// choose-an-amount toast.
		assertPayRefused(online, "请选择充值金额");
		custom.setText("20");
		// 20 is below the 30 yuan minimum, and 10000 is one above the 9999 maximum, so both are
		// refused; 30, the lowest allowed value, is accepted and shown as ￥30.00.
		assertPayRefused(online, "充值金额最低30元");
		custom.setText("10000");
		assertPayRefused(online, "充值金额最多9999元");
		custom.setText("30");
		assertEquals("￥30.00", ((TextView) online.findViewById(R.id.tv_realmoney)).getText().toString());

		// 充值卡一栏
		activity.findViewById(R.id.rb_card).performClick();
		// The tab switch swaps fragments through work posted to the main looper, so the looper is
		// idled before the card fragment is searched for.
		shadowOf(Looper.getMainLooper()).idle();
		final View card = fragment(activity, Fragment_WashCard_AccountPay.class).getView();
		// Pressing pay with no card number writes a prompt into the tv_zhanghu label rather than
		// toasting; once a number is given, the same button asks for the password in tv_pwd. The
		// leading spaces are part of the expected text.
		card.findViewById(R.id.btn_pay).performClick();
		assertEquals("  请输入充值卡卡号码", ((TextView) card.findViewById(R.id.tv_zhanghu)).getText().toString());
		((EditText) card.findViewById(R.id.et_no)).setText("8800 0000 0000 0002");
		card.findViewById(R.id.btn_pay).performClick();
		assertEquals("  请输入充值卡卡密码", ((TextView) card.findViewById(R.id.tv_pwd)).getText().toString());
		((EditText) card.findViewById(R.id.et_password)).setText("000000");
		// Toasts are reset so that the await below waits for the backend's refusal rather than an
		// earlier toast.
		ShadowToast.reset();
		card.findViewById(R.id.btn_pay).performClick();
		Steps.await("refusal", () -> ShadowToast.getLatestToast() != null);
		assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void activatedAmountIsAddedOnceWhenTheSuccessPageIsRecreated() throws Exception {
		LejiaSession.logIn();
		// A balance of 1000 plus active_money 5000 must give 6000 after setup and a recreate;
		// recreate runs onCreate a second time, so 11000 would mean the amount was added twice.
		VehicleApp.getInstance().getUserInfo().setWashCardBalance(1000);
		Intent success = new Intent(RuntimeEnvironment.getApplication(), WashCardActiveSuccessActivity.class)
				.putExtra("active_tag", "wash").putExtra("active_money", 5000);
		// 激活成功页转屏后重建
		Robolectric.buildActivity(WashCardActiveSuccessActivity.class, success).setup().recreate();
		assertEquals(6000, VehicleApp.getInstance().getUserInfo().getWashCardBalance());
	}

	@Test
	public void payRecordsOfflineStopRefreshing() throws Exception {
		LejiaSession.logIn();
		Context app = RuntimeEnvironment.getApplication();
		// Clearing the active network info makes ConnectivityManager report no connection to the
		// app.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		PayRecordListActivity records = Robolectric.buildActivity(PayRecordListActivity.class).setup().get();
		// Idling runs the list's posted work; child 0 of listView is the pull header, and its
		// label must be back to 下拉刷新.
		shadowOf(Looper.getMainLooper()).idle();
		// 断网时不发请求，下拉头收起，不一直转
		assertEquals("下拉刷新", ((TextView) records.listView.getChildAt(0)).getText().toString());
	}

	private static void assertPayRefused(View online, String reason) {
		online.findViewById(R.id.btn_pay).performClick();
		assertEquals(reason, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the first attached support fragment that is an instance of type, searching only the
	 * fragments the manager currently holds, and fails the test with the class's simple name when
	 * none matches.
	 */
	private static Fragment fragment(PayWashCardActivity activity, Class<? extends Fragment> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}
}
