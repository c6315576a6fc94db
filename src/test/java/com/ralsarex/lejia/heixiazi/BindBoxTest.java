/*
 * Tests binding and unbinding a box on BindBoxByQrcodeActivity with a logged-in user who has a
 * car, via the CarSession helpers. After a bind, the started services run, and BoxFormActivity and
 * JiuYuanActivity must then find the car and box locally, with all driving figures at zero. A
 * separate parser test shows that a report with a null drivingReport keeps its daily totals.
 */
package com.ralsarex.lejia.heixiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.Steps;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportCombinationVO;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.activity.BoxFormActivity;
import com.ralsarex.lejia.heixiazi.activity.MaintenanceSetActivity;
import com.ralsarex.lejia.heixiazi.dataparser.response.DrivingReportCombinationVOParser;
import com.ralsarex.lejia.jiuyuan.JiuYuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * 绑定、解绑盒子（我的配件 → 绑定设备页）：输入或扫描盒子编号后绑定，黑匣子主页和救援页随后从本地库
 * 读到这辆车和它的盒子，主页显示行车概况（新盒子为零）；已绑定的盒子确认后解绑。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class BindBoxTest {

	@Test
	public void bindByNumberOrQrCode() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		JSONObject box = CarSession.newBox();
		final String boxCode = box.getString("boxCode");
		Intent intent = new Intent(VehicleApp.getInstance(), BindBoxByQrcodeActivity.class);
		// isNewBind opens the page in bind mode with an empty input.
		intent.putExtra("isNewBind", true);
		final BindBoxByQrcodeActivity activity = Robolectric.buildActivity(BindBoxByQrcodeActivity.class, intent)
				.setup().get();
		EditText input = (EditText) activity.findViewById(R.id.et_quan_num);

		// 切到手动输入，编号不是18位时不发请求
		activity.findViewById(R.id.ib_scan).performClick();
		// Clicking ib_scan shows the manual input wrapper.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input_wrapper).getVisibility());
		// tmSerial is not an 18-character code, so the bind click only shows the set_hxz_right
		// toast.
		input.setText(box.getString("tmSerial"));
		activity.findViewById(R.id.bind_box_btn).performClick();
		assertEquals(activity.getString(R.string.set_hxz_right), ShadowToast.getTextOfLatestToast());

		// 扫到的18位编号填入输入框，绑定时发出其中第4到11位（盒子序列号），绑定成功后页面关闭
		activity.handleScanResult(boxCode);
		// The scanned code reaches serialInput later, so it is polled for.
		Steps.await("scanned code", () -> activity.serialInput.getText().toString().equals(boxCode));
		activity.findViewById(R.id.bind_box_btn).performClick();
		// The page finishes only after the bind request has succeeded.
		Steps.await("box bound", activity::isFinishing);
		assertEquals(activity.getString(R.string.hxz_bind_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// 绑定后程序取来的车辆和盒子存入本地：黑匣子主页显示设置按钮，保养提醒打开这辆车的设置页
		CarSession.runStartedServices();
		// Opened after the started services have run, so the local store holds the car and box.
		BoxFormActivity form = Steps.open(BoxFormActivity.class);
		assertEquals(View.VISIBLE, form.findViewById(R.id.img_top_right).getVisibility());
		Steps.click(form, R.id.mainform_currentcarinfo);
		// The maintenance page gets this car's automobile id as its "carid" extra.
		assertEquals(car.getAutomobileId(), Steps.started(form, MaintenanceSetActivity.class).getStringExtra("carid"));
		// 新盒子还没有行程：上次行程和本周驾驶都显示零
		final TextView weekBreak = (TextView) form.findViewById(R.id.textview_weekbreak_value);
		// The summary fills in after a request, so the wait ends when the week-break value has
		// text.
		Steps.await("box summary", () -> weekBreak.length() > 0);
		// The order is last trip distance and duration, then week distance, duration and
		// hard-braking count.
		assertEquals("0.0公里 0m 0.0公里 0次 0次", IntStream.of(R.id.textview_lastmailage_value, R.id.textview_lastduration_value,
				R.id.textview_weekmailage_value, R.id.textview_weekduration_value, R.id.textview_weekbreak_value)
				.mapToObj(id -> ((TextView) form.findViewById(id)).getText()).collect(Collectors.joining(" ")));
		// 概况这一页是翻页器当前显示的一页
		assertTrue(weekBreak.isShown());
		// 翻页器和这一页够高，末行（急刹车）也有高度、露在屏幕上
		Rect shown = new Rect();
		// getGlobalVisibleRect returns false when no part of the view is visible; a positive
		// height also requires the row to have been laid out.
		assertTrue(weekBreak.getGlobalVisibleRect(shown) && shown.height() > 0);
		// 救援页打开时列出本地的车
		JiuYuanActivity rescue = Robolectric.buildActivity(JiuYuanActivity.class).create().get();
		// ll_add_car is hidden because a local car exists.
		assertEquals(View.GONE, rescue.findViewById(R.id.ll_add_car).getVisibility());
	}

	@Test
	public void unbindABoundBox() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		// Binds a new box to the car and returns the serial that the unbind page expects.
		String serial = CarSession.bindNewBox(car.getAutomobileId());
		Intent intent = new Intent(VehicleApp.getInstance(), BindBoxByQrcodeActivity.class);
		// TerminalCode and AutomobileId open the page in unbind mode, with the serial already
		// filled in.
		intent.putExtra("TerminalCode", serial);
		intent.putExtra("AutomobileId", car.getAutomobileId());
		final BindBoxByQrcodeActivity activity = Robolectric.buildActivity(BindBoxByQrcodeActivity.class, intent)
				.setup().get();
		assertEquals(serial, activity.serialInput.getText().toString());
		activity.findViewById(R.id.bind_box_btn).performClick();
		// The click asks for confirmation first; the positive button sends the unbind.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Steps.await("box unbound", activity::isFinishing);
		assertEquals(activity.getString(R.string.hxz_unbind_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lastReportWithoutATripKeepsTheDaysTotals() {
		// 新盒子还没有行程：最近一次行程为空，当日汇总照常
		DrivingReportCombinationVO report = new DrivingReportCombinationVOParser().parseResDate(
				"{\"carId\":\"1\",\"drivingReport\":null,\"dailyDrivingReport\":{\"driveNum\":3}}");
		// A null drivingReport parses to a null report, while dailyDrivingReport is still read
		// with driveNum 3.
		assertNull(report.getdReportVO());
		assertEquals(3, report.getDdReportVO().getDriveNum());
	}
}
