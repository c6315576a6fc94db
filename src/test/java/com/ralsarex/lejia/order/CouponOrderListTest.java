package com.ralsarex.lejia.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * 消费券订单：列表的“全部”页列出刚下的订单，点它打开订单详情，详情取到这张订单。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class CouponOrderListTest {

	@Test
	public void listsTheOrderAndOpensItsDetail() throws Exception {
		OrderSession.logIn();
		String orderId = OrderSession.createOrder(OrderSession.SKU_WASH, 2);

		OrderYouHuiQuanActivity list = Robolectric.buildActivity(OrderYouHuiQuanActivity.class).setup().get();
		final OrderYhqAllFragment all = (OrderYhqAllFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.fl_content);
		OrderSession.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return all.orderList.size() > 0;
			}
		});
		assertEquals(orderId, all.orderList.get(0).getLineitemId());

		// 第一行在下拉头之后
		ListView rows = all.pullToRefreshList.getRefreshableView();
		rows.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderYhqDetailActivity.class.getName(), open.getComponent().getClassName());

		final OrderYhqDetailActivity detail = Robolectric.buildActivity(OrderYhqDetailActivity.class, open).setup().get();
		OrderSession.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return detail.lineitem != null;
			}
		});
		assertEquals(orderId, detail.lineitem.getLineitemId());
		assertEquals(2, detail.lineitem.getSaleVolume());
		assertEquals(5000, detail.lineitem.getPayAmount());
	}
}
