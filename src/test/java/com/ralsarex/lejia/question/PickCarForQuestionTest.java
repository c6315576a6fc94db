/*
 * Checks that picking a car while asking a question brings the car's series back to the ask
 * screen. The car is created on the backend, then saved in the app database, because the car list
 * reads local storage. The ask screen's controller is then given the intent the car list started,
 * through newIntent, the same way a returning screen would be.
 */
package com.ralsarex.lejia.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.my.MyCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * 提问时选车：在提问页点选车进入爱车列表，点一辆车后回到提问页，提问页显示这辆车的车系。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class PickCarForQuestionTest {

	@Test
	public void pickedCarComesBackToTheQuestion() throws Exception {
		LejiaSession.logIn();
		// 一辆大众朗逸；爱车列表把车存在本地，提问页从本地读
		Request<String> add = new Request<String>();
		add.setUrl("https://app.carservice.example/user/v1/rest/cars");
		add.setMethod(Request.METHOD_POST);
		add.setContentType(Request.CONTENT_JSON);
		add.setBody("{\"autoTag\":\"京A12345\",\"brandId\":\"B1\",\"typeId\":\"C1111\"}");
		// The reply is parsed into a CarContentBean and stored locally; the await below expects
		// exactly this one car in the list.
		VehicleApp.getInstance().getDatabase().save(JSON.parseObject(LejiaSession.call(add), CarContentBean.class));

		// The controller is kept, not just the activity, so newIntent can deliver the chosen car
		// later.
		ActivityController<QuestionAskActivity> ask = Robolectric.buildActivity(QuestionAskActivity.class).setup();
		ask.get().findViewById(R.id.tv_select_car).performClick();
		final Activity cars = Robolectric
				.buildActivity(MyCarActivity.class, shadowOf(ask.get()).getNextStartedActivity()).setup().get();
		final ListView list = (ListView) cars.findViewById(R.id.my_car_lv);
		Steps.await("cars", () -> list.getAdapter().getCount() == 1);
		// Clicking the only row starts an intent back to the ask screen and finishes the car list.
		list.performItemClick(null, 0, 0);

		ask.newIntent(shadowOf(cars).getNextStartedActivity());
		// The expected series follows from the typeId posted above.
		assertEquals("朗逸", ((TextView) ask.get().findViewById(R.id.tv_select_car)).getText().toString());
		assertTrue(cars.isFinishing());
	}
}
