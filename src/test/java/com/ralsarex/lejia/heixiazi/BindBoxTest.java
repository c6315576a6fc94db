package com.ralsarex.lejia.heixiazi;

import static com.ralsarex.lejia.order.OrderSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 绑定、解绑盒子（我的配件 → 绑定设备页）：输入或扫描盒子编号后绑定；已绑定的盒子确认后解绑。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class BindBoxTest {

	@Test
	public void bindByNumberOrQrCode() throws Exception {
		CarSession.logInWithCar();
		Intent intent = new Intent(VehicleApp.getInstance(), BindBoxByQrcodeActivity.class);
		intent.putExtra("isNewBind", true);
		final BindBoxByQrcodeActivity activity = Robolectric.buildActivity(BindBoxByQrcodeActivity.class, intent)
				.setup().get();
		EditText input = (EditText) activity.findViewById(R.id.et_quan_num);

		// 切到手动输入，编号不是18位时不发请求
		activity.findViewById(R.id.ib_scan).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input_wrapper).getVisibility());
		input.setText("TM00000001");
		activity.findViewById(R.id.bind_box_btn).performClick();
		assertEquals(activity.getString(R.string.set_hxz_right), ShadowToast.getTextOfLatestToast());

		// 扫到的18位编号填入输入框，绑定时发出其中第4到11位
		activity.handleScanResult("OBD12345678ABCDEFG");
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.serialInput.getText().toString().equals("OBD12345678ABCDEFG");
			}
		});
		ShadowToast.reset();
		activity.findViewById(R.id.bind_box_btn).performClick();
		idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// 后台替身只认 TM00000001 这样的10位编号，所以“12345678”被拒，页面留着
		assertEquals("盒子序列号无效", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void unbindABoundBox() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		CarSession.bind(car.getAutomobileId(), "TM00000001");
		Intent intent = new Intent(VehicleApp.getInstance(), BindBoxByQrcodeActivity.class);
		intent.putExtra("TerminalCode", "TM00000001");
		intent.putExtra("AutomobileId", car.getAutomobileId());
		final BindBoxByQrcodeActivity activity = Robolectric.buildActivity(BindBoxByQrcodeActivity.class, intent)
				.setup().get();
		try {
			assertEquals("TM00000001", activity.serialInput.getText().toString());
			activity.findViewById(R.id.bind_box_btn).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idleUntil(new Callable<Boolean>() {
				public Boolean call() {
					return activity.isFinishing();
				}
			});
			assertEquals(activity.getString(R.string.hxz_unbind_success), ShadowToast.getTextOfLatestToast());
		} finally {
			if (!activity.isFinishing()) {
				CarSession.unbind(car.getAutomobileId());
			}
		}
		// 解绑后同一个盒子又能绑定
		CarSession.bind(car.getAutomobileId(), "TM00000001");
		CarSession.unbind(car.getAutomobileId());
		assertTrue(activity.isFinishing());
	}
}
