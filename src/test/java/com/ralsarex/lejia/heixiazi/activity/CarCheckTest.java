/*
 * Robolectric tests of the black-box car check and the screens around it, run against the test
 * backend. The main test chains screens by hand: after each click it reads the started intent from
 * the activity's shadow and passes it to buildActivity for the next screen, so the order is click,
 * read the intent, then build. The other tests cover the free-check shop list filtered by
 * category, the push settings screen closing on back while offline, and an offline check that must
 * not show a score.
 */
package com.ralsarex.lejia.heixiazi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.heixiazi.responsebean.PushConfigVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.BlackBoxFormActivity;
import com.ralsarex.lejia.heixiazi.CarSession;
import com.ralsarex.lejia.pub.utils.CConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 车辆体检：黑匣子首页点“车辆体检”，体检页拿到结果后打开结果页，结果页列出各类故障。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class CarCheckTest {

	@Test
	public void checkTheCarAndSeeItsFaults() throws Exception {
		// A car with a bound box is needed, because the check screen gets the car's id through the
		// carid extra.
		CarContentBean car = CarSession.logInWithCar();
		CarSession.bindNewBox(car.getAutomobileId());
		BoxFormActivity form = Robolectric.buildActivity(BoxFormActivity.class).setup().get();
		form.findViewById(R.id.mainform_carcheck).performClick();
		Intent checkIntent = shadowOf(form).getNextStartedActivity();
		assertEquals(CarCheckActivity.class.getName(), checkIntent.getComponent().getClassName());
		assertEquals(car.getAutomobileId(), checkIntent.getStringExtra("carid"));

		ActivityController<CarCheckActivity> check = Robolectric.buildActivity(CarCheckActivity.class, checkIntent)
				.setup();
		final CarCheckActivity checking = check.get();
		// The check screen finishes itself once it has a result, so isFinishing signals that the
		// result screen has been started.
		Steps.await("check done", checking::isFinishing);
		// Pause and stop take the finished check screen through the lifecycle before its started
		// intent is read.
		check.pause().stop();
		Intent resultIntent = shadowOf(checking).getNextStartedActivity();
		assertEquals(CarCheckResultActivity.class.getName(), resultIntent.getComponent().getClassName());

		final CarCheckResultActivity result = Robolectric.buildActivity(CarCheckResultActivity.class, resultIntent)
				.setup().get();
		// 盒子没报故障：满分，4000项全部正常，故障类别为空
		assertEquals("100", ((TextView) result.findViewById(R.id.check_score)).getText().toString());
		// With no faults reported, the normal-items line is the formatted car_check_ok string with
		// 4000 filled in.
		assertEquals(result.getString(R.string.car_check_ok, "4000"),
				((TextView) result.findViewById(R.id.check_normal_text)).getText().toString());
		// faultAdapter is set only after the result loads, so checking faultTypes after this wait
		// means an empty list is a real answer and not a load still in progress.
		Steps.await("fault list", () -> result.faultAdapter != null);
		assertTrue(result.faultTypes.isEmpty());
	}

	@Test
	public void freeCheckListsShopsOfItsCategories() throws Exception {
		CarSession.logInWithCar();
		// 结果页的“免费验车”带着维修、保养两类打开门店列表，默认是“全部”
		Intent intent = new Intent(VehicleApp.getInstance(), FreeCheckActivity.class);
		intent.putExtra("categoryCode", "repair,maintain");
		final FreeCheckActivity shops = Robolectric.buildActivity(FreeCheckActivity.class, intent).setup().get();
		// Polls until the shop request has filled the list.
		Steps.await("shops", () -> shops.shopList.size() > 0);
		// 还没有定位时不限城市：只列出能维修或保养的店，只能洗车美容的店（S201）不在其中
		List<String> ids = new ArrayList<String>();
		for (ShopListVO shop : shops.shopList) {
			ids.add(shop.getShopId());
		}
		// Sorting makes the check independent of the order in which the backend returns shops.
		Collections.sort(ids);
		assertEquals("[S101, S102]", ids.toString());
	}

	@Test
	public void pushSettingsCloseOnBackWhenOffline() {
		VehicleApp app = VehicleApp.getInstance();
		Intent intent = new Intent(app, SetBoxActivity.class).putExtra("PushConfigVO", new PushConfigVO());
		SetBoxActivity settings = Robolectric.buildActivity(SetBoxActivity.class, intent).setup().get();
		// The network is removed only after setup, so the screen opens normally and only the back
		// press sees no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Calls onKeyDown directly with a back-key down event.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
		assertEquals(settings.getString(R.string.frame_tip_no_net), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkWithoutAnAnswerShowsNoScore() throws Exception {
		// 黑匣子页体检时没有网络，查询没有结果：不把预设的 99 分、0 项异常当作体检结果，按钮仍为体检
		CarContentBean car = CarSession.logInWithCar();
		CarSession.bindNewBox(car.getAutomobileId());
		// The black-box form takes its car from the saved configuration, so the new car is made
		// the default and saved before the form is built.
		CConfiguration.getInstance().defaultCarID = car.getAutomobileId();
		CConfiguration.getInstance().saveMe(VehicleApp.getInstance());
		BlackBoxFormActivity form = Robolectric.buildActivity(BlackBoxFormActivity.class).setup().get();
		// Going offline after setup lets the form load first; the check query it starts then gets
		// no answer.
		shadowOf((ConnectivityManager) VehicleApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		TextView button = (TextView) form.findViewById(R.id.checkresult_bottom_btn);
		button.performClick();
		final View checking = form.findViewById(R.id.carchecking_layout);
		// The checking overlay goes to GONE when the attempt ends, so this waits for the check to
		// give up.
		Steps.await("check over", () -> checking.getVisibility() == View.GONE);
		// An empty result text shows that the preset score was not taken as a result.
		assertEquals("", ((TextView) form.findViewById(R.id.textview_checkok)).getText().toString());
		assertEquals(form.getString(R.string.hxz_carcheck), button.getText().toString());
	}
}
