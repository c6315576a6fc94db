/*
 * Tests the my-cars screens against the test backend, with a user logged in before each test. One
 * test takes a car through validation, model choice, saving, editing and swipe delete, and opens a
 * fresh list each time so it reloads. Another checks that the chosen model survives recreation,
 * and the last one renders a single adapter row with no backend. The model screen's confirm
 * changes the add screen's carInfo, so the tests wait on that field instead of reading an activity
 * result.
 */
package com.ralsarex.lejia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.my.adapter.MyCarListAdapter;
import com.ralsarex.lejia.my.choosecar.MycarBrandActivity;
import com.ralsarex.lejia.my.choosecar.MycarMotifyVehicleModelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * 我的爱车：添加（选品牌车型，填车牌、车架号、发动机号后保存）、从列表进入编辑、左滑删除。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class MyCarsTest {

	@Before
	public void logIn() throws Exception {
		LejiaSession.logIn();
	}

	@Test
	public void addEditAndDeleteACar() throws Exception {
		final MyAddOrEditCarActivity add = Robolectric.buildActivity(MyAddOrEditCarActivity.class).setup().get();
		add.findViewById(R.id.save_car_btn).performClick();
		// Saving with nothing filled in stops first at the missing car type.
		assertEquals(add.getString(R.string.tip_empty_car_type), ShadowToast.getTextOfLatestToast());

		add.findViewById(R.id.choose_car_type).performClick();
		// Only checks that the brand list is launched; the model screen is then built directly
		// with the brand a user would have picked.
		assertEquals(MycarBrandActivity.class.getName(),
				shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		// 品牌列表选了大众之后的车型滚轮
		Intent models = new Intent(add, MycarMotifyVehicleModelActivity.class)
				.putExtra("brandId", "B1").putExtra("brandName", "大众");
		final MycarMotifyVehicleModelActivity model = Robolectric
				.buildActivity(MycarMotifyVehicleModelActivity.class, models).setup().get();
		// The wheel's adapter is set once the models for brand B1 have loaded.
		Steps.await("models", () -> ((ChooseWheelView) model.findViewById(R.id.model_name)).getViewAdapter() != null);
		model.findViewById(R.id.confirm).performClick();
		Steps.await("model chosen", () -> "B1".equals(add.carInfo.getBrandId()));
		// The type text starts with the brand name and a space, followed by the model.
		assertTrue(add.carTypeView.getText().toString().startsWith("大众 "));

		fill(add, R.id.car_no_input, "京A12345");
		fill(add, R.id.car_structure_input, "LSVAB1234567");
		fill(add, R.id.car_engine_input, "EN1");
		add.findViewById(R.id.save_car_btn).performClick();
		// A three-character engine number is rejected with the length toast, while the
		// eight-character one below passes.
		assertEquals(add.getString(R.string.tip_wrong_engine_length), ShadowToast.getTextOfLatestToast());
		fill(add, R.id.car_engine_input, "EN123456");
		add.findViewById(R.id.save_car_btn).performClick();
		Steps.await("car saved", add::isFinishing);
		assertEquals(add.getString(R.string.tip_car_saved), ShadowToast.getTextOfLatestToast());

		// 列表里点这辆车进入编辑，改发动机号
		final MyCarActivity list = openCarList();
		assertEquals(1, list.cars.size());
		// performItemClick at position 0 with no view runs the list's item handler for the first
		// car.
		list.carList.performItemClick(null, 0, 0);
		Intent editIntent = shadowOf(list).getNextStartedActivity();
		final MyAddOrEditCarActivity edit = Robolectric.buildActivity(MyAddOrEditCarActivity.class, editIntent)
				.setup().get();
		assertEquals("京A12345", ((TextView) edit.findViewById(R.id.car_no_input)).getText().toString());
		fill(edit, R.id.car_engine_input, "EN654321");
		edit.findViewById(R.id.save_car_btn).performClick();
		Steps.await("car saved", edit::isFinishing);

		final MyCarActivity reloaded = openCarList();
		// A freshly loaded list shows the edited engine number, so the edit was saved on the
		// backend.
		assertEquals("EN654321", reloaded.cars.get(0).getEngine());

		// 左滑出的删除，确认后列表为空
		View row = reloaded.carAdapter.getView(0, null, reloaded.carList);
		// The row is built directly with getView, so its delete text, normally revealed by a
		// swipe, can be clicked without swiping.
		row.findViewById(R.id.item_right_txt).performClick();
		// The commit button of the confirm dialog carries out the delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
		Steps.await("car deleted", () -> reloaded.cars.isEmpty());
		assertEquals(View.VISIBLE, reloaded.emptyLayout.getVisibility());
		// Besides the empty layout showing, a newly opened list confirms the backend has no cars
		// left either.
		assertEquals(0, openCarList().cars.size());
	}

	@Test
	public void keepsTheChosenModelWhenRecreated() throws Exception {
		ActivityController<MyAddOrEditCarActivity> controller = Robolectric.buildActivity(MyAddOrEditCarActivity.class).setup();
		final MyAddOrEditCarActivity add = controller.get();
		final MycarMotifyVehicleModelActivity model = Robolectric.buildActivity(MycarMotifyVehicleModelActivity.class,
				new Intent(add, MycarMotifyVehicleModelActivity.class).putExtra("brandId", "B1").putExtra("brandName", "大众"))
				.setup().get();
		Steps.await("models", () -> ((ChooseWheelView) model.findViewById(R.id.model_name)).getViewAdapter() != null);
		model.findViewById(R.id.confirm).performClick();
		Steps.await("model chosen", () -> "B1".equals(add.carInfo.getBrandId()));

		// 转屏后重建的页面仍记得选好的车型，保存得了
		final MyAddOrEditCarActivity again = controller.recreate().get();
		assertTrue(again.carTypeView.getText().toString().startsWith("大众 "));
		fill(again, R.id.car_no_input, "京A12345");
		fill(again, R.id.car_structure_input, "LSVAB1234567");
		fill(again, R.id.car_engine_input, "EN123456");
		again.findViewById(R.id.save_car_btn).performClick();
		Steps.await("car saved", again::isFinishing);
		assertEquals(again.getString(R.string.tip_car_saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCarWithoutNextMaintenanceDateShowsItsMileage() throws Exception {
		CarContentBean car = new CarContentBean();
		car.setMilage("12000");
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		MyCarListAdapter adapter = new MyCarListAdapter(screen, 0);
		adapter.setData(Collections.singletonList(car));
		View row = adapter.getView(0, null, new FrameLayout(screen));
		// A car with only mileage set, and no next maintenance date, shows the current-mileage
		// line with its kilometre unit.
		assertEquals("当前里程：12000公里", ((TextView) row.findViewById(R.id.my_miles)).getText().toString());
	}

	private static MyCarActivity openCarList() throws Exception {
		final MyCarActivity list = Robolectric.buildActivity(MyCarActivity.class).setup().get();
		// cars stays null until the list request returns.
		Steps.await("cars", () -> list.cars != null);
		return list;
	}

	private static void fill(MyAddOrEditCarActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
