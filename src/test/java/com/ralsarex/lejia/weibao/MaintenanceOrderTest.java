package com.ralsarex.lejia.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.heixiazi.CarSession;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityVOQueryParser;
import com.ralsarex.lejia.order.OrderYuYueActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 预约维保：保养项目的商品详情点“预约”进下单页，填联系人、电话、时间，提交后进入预约成功页，
 * 这张预约列在“预约订单”里。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class MaintenanceOrderTest {

	@Test
	public void bookAMaintenance() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		// 门店的保养项目（预约类）：商品详情页带着门店页给的参数打开
		Request<CommodityVO> query = new Request<CommodityVO>();
		query.setUrl("https://app.shop.example/user/v1/rest/commodity/sku/G2001-1");
		query.setParser(new CommodityVOQueryParser());
		LejiaSession.Answer<CommodityVO> commodity = new LejiaSession.Answer<CommodityVO>();
		new RequestExecutor(VehicleApp.getInstance()).execute(query, commodity);
		Intent show = new Intent(VehicleApp.getInstance(), LejiaquanDetailActivity.class);
		show.putExtra("data", commodity.await());
		show.putExtra("typeCode", commodity.value.getTypeCode());
		show.putExtra("catalogName", "保养");
		show.putExtra("commodityName", "机油保养套餐");
		show.putExtra("name", "快修保养连锁（鼓楼店）");
		show.putExtra("shopId", "S102");
		show.putExtra("skuId", "G2001-1");
		LejiaquanDetailActivity detail = Robolectric.buildActivity(LejiaquanDetailActivity.class, show).setup().get();
		detail.findViewById(R.id.btn_buy).performClick();
		Intent intent = Steps.awaitStarted(detail);
		assertEquals(WBOrderSubmitActivity.class.getName(), intent.getComponent().getClassName());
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

		// 预约订单列表里有这张预约：这辆车、这位联系人、这个时间
		OrderYuYueActivity bookings = Robolectric.buildActivity(OrderYuYueActivity.class).setup().get();
		final ListView list = Steps.find(bookings.getWindow().getDecorView(), XListView.class);
		Steps.await("bookings", () -> list.getAdapter() != null
				&& list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
		OrderContentBean order = (OrderContentBean) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals("G2001-1", order.getSkuId());
		assertEquals(car.getAutoTag(), order.getCarNumber());
		assertEquals("王" + submit.getString(R.string.wb_edit_male), order.getContactsName());
		assertEquals("2030-05-01 09:30:00", order.getAppointmentTime());
	}
}
