/*
 * Books a maintenance service from start to finish: the shop's service list, the commodity detail,
 * the order form, the success screen and finally the bookings list. Each step clicks a control,
 * waits for the started intent and builds the next activity from it. The form is submitted once
 * with a short phone number to check validation, then again with valid values. The car returned by
 * logInWithCar must be the one carried by the booking.
 */
package com.ralsarex.lejia.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopInnerCommodityVO;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.heixiazi.CarSession;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.order.OrderYuYueActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 预约维保：门店页的保养项目点“预约”打开商品详情，详情点“预约”进下单页，填联系人、电话、时间，提交后进入预约成功页，
 * 这张预约列在“预约订单”里。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class MaintenanceOrderTest {

	@Test
	public void bookAMaintenance() throws Exception {
		// logInWithCar returns the car whose plate the booking is later expected to carry.
		CarContentBean car = CarSession.logInWithCar();
		// 门店页的保养项目（预约类）点“预约”：取到商品后打开商品详情
		Intent shop = Steps.intent(WBStoreDetailActivity.class).putExtra("shopId", "S102");
		WBStoreDetailActivity store = Steps.open(WBStoreDetailActivity.class, shop);
		final ExpandableListView services = (ExpandableListView) store.findViewById(R.id.elv_service);
		// The adapter is set only once the shop's services have loaded, so its presence marks the
		// load as done.
		Steps.await("services", () -> services.getExpandableListAdapter() != null);
		ExpandableListAdapter adapter = services.getExpandableListAdapter();
		View row = null;
		// Walks every group and child looking for the package by name; a later match overwrites
		// row, and no match leaves it null so the click below fails.
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				if ("机油保养套餐".equals(((ShopInnerCommodityVO) adapter.getChild(g, c)).getName())) {
					// The row is built straight from the adapter, so its button can be clicked
					// without the list being laid out.
					row = adapter.getChildView(g, c, false, null, services);
				}
			}
		}
		row.findViewById(R.id.tv_service_order).performClick();
		Intent show = Steps.awaitStarted(store);
		assertEquals(LejiaquanDetailActivity.class.getName(), show.getComponent().getClassName());
		LejiaquanDetailActivity detail = Robolectric.buildActivity(LejiaquanDetailActivity.class, show).setup().get();
		assertFalse(detail.isFinishing());
		detail.findViewById(R.id.btn_buy).performClick();
		Intent intent = Steps.awaitStarted(detail);
		assertEquals(WBOrderSubmitActivity.class.getName(), intent.getComponent().getClassName());
		final WBOrderSubmitActivity submit = Robolectric.buildActivity(WBOrderSubmitActivity.class, intent).setup()
				.get();
		assertEquals("机油保养套餐", ((TextView) submit.findViewById(R.id.tv_catalogName)).getText().toString());

		EditText phone = (EditText) submit.findViewById(R.id.et_phone);
		// Seven digits is too short, so submit shows the phone-format toast and the form stays
		// open.
		phone.setText("1390000");
		submit.findViewById(R.id.btn_submit).performClick();
		assertEquals(submit.getString(R.string.wb_edit_phone_true), ShadowToast.getTextOfLatestToast());

		// Eleven digits pass the check; the fields below are set straight on the views, the time
		// as plain text, so no picker opens.
		phone.setText("13900001111");
		((EditText) submit.findViewById(R.id.et_name)).setText("王");
		((RadioButton) submit.findViewById(R.id.rb_male)).setChecked(true);
		((EditText) submit.findViewById(R.id.et_desc)).setText("换机油");
		((TextView) submit.findViewById(R.id.tv_time)).setText("2030-05-01 09:30");
		submit.findViewById(R.id.btn_submit).performClick();
		// Submit finishes the form on success, and only then is the intent for the success screen
		// read.
		Steps.await("booked", submit::isFinishing);
		Intent success = shadowOf(submit).getNextStartedActivity();
		assertEquals(WBOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
		WBOrderSuccessActivity done = Robolectric.buildActivity(WBOrderSuccessActivity.class, success).setup().get();
		// The shop name is that of shop S102, the shop opened above.
		assertEquals("快修保养连锁（鼓楼店）", ((TextView) done.findViewById(R.id.tv_shopName)).getText().toString());
		assertTrue(((TextView) done.findViewById(R.id.tv_time)).getText().toString().contains("2030-05-01 09:30"));

		// 预约订单列表里有这张预约：这辆车、这位联系人、这个时间
		OrderYuYueActivity bookings = Robolectric.buildActivity(OrderYuYueActivity.class).setup().get();
		final ListView list = Steps.find(bookings.getWindow().getDecorView(), XListView.class);
		// The adapter count includes header and footer views, so one booking means headers plus
		// footers plus one.
		Steps.await("bookings", () -> list.getAdapter() != null
				&& list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
		// The first data item sits right after the header views.
		OrderContentBean order = (OrderContentBean) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals("G2001-1", order.getSkuId());
		assertEquals(car.getAutoTag(), order.getCarNumber());
		// The contact name is the surname followed by the male form-of-address string, since the
		// male radio button was checked.
		assertEquals("王" + submit.getString(R.string.wb_edit_male), order.getContactsName());
		// The time entered without seconds comes back with :00 appended.
		assertEquals("2030-05-01 09:30:00", order.getAppointmentTime());
	}
}
