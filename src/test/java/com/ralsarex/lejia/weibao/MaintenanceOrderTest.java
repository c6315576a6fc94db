package com.ralsarex.lejia.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.CarSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 预约维保：在商品详情点“预约”后的下单页填联系人、电话、时间，提交后进入预约成功页，订单记在后台。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class MaintenanceOrderTest {

	@Test
	public void bookAMaintenance() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		// 商品详情页带来的参数
		Intent intent = new Intent(VehicleApp.getInstance(), WBOrderSubmitActivity.class);
		intent.putExtra("catalogName", "保养");
		intent.putExtra("commodityName", "机油保养套餐");
		intent.putExtra("name", "快修保养连锁（鼓楼店）");
		intent.putExtra("shopId", "S102");
		intent.putExtra("skuId", "G2001-1");
		final WBOrderSubmitActivity submit = Robolectric.buildActivity(WBOrderSubmitActivity.class, intent).setup()
				.get();
		assertEquals("机油保养套餐", ((TextView) submit.findViewById(R.id.tv_catalogName)).getText().toString());

		EditText phone = (EditText) submit.findViewById(R.id.et_phone);
		phone.setText("1390000");
		submit.findViewById(R.id.btn_submit).performClick();
		assertEquals(submit.getString(R.string.wb_edit_phone_true), ShadowToast.getTextOfLatestToast());

		phone.setText("13900001111");
		((EditText) submit.findViewById(R.id.et_name)).setText("王");
		((RadioButton) submit.findViewById(R.id.rb_male)).setChecked(true);
		((EditText) submit.findViewById(R.id.et_desc)).setText("换机油");
		((TextView) submit.findViewById(R.id.tv_time)).setText("2030-05-01 09:30");
		submit.findViewById(R.id.btn_submit).performClick();
		Steps.await("booked", submit::isFinishing);
		Intent success = shadowOf(submit).getNextStartedActivity();
		assertEquals(WBOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
		WBOrderSuccessActivity done = Robolectric.buildActivity(WBOrderSuccessActivity.class, success).setup().get();
		assertEquals("快修保养连锁（鼓楼店）", ((TextView) done.findViewById(R.id.tv_shopName)).getText().toString());
		assertTrue(((TextView) done.findViewById(R.id.tv_time)).getText().toString().contains("2030-05-01 09:30"));

		// 后台记下的预约：这辆车、这位联系人、这个时间
		Request<String> orders = new Request<String>();
		orders.setUrl("https://app.service.example/user/v1/rest/orders");
		orders.setMethod(Request.METHOD_GET);
		JSONObject order = JSON.parseObject(LejiaSession.call(orders)).getJSONArray("content").getJSONObject(0);
		assertEquals("G2001-1", order.getString("skuId"));
		assertEquals(car.getAutoTag(), order.getString("carNumber"));
		assertEquals("王" + submit.getString(R.string.wb_edit_male), order.getString("contactsName"));
		assertEquals("2030-05-01 09:30:00", order.getString("appointmentTime"));
	}
}
