package com.ralsarex.lejia.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 消费券订单：列表的“全部”页列出下过的订单，点其中一张打开它的详情，详情取到这张订单。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class CouponOrderListTest {

	@Test
	public void listsTheOrdersAndOpensTheTappedOne() throws Exception {
		LejiaSession.logIn();
		OrderSession.createOrder(OrderSession.SKU_WASH, 1);
		final String orderId = OrderSession.createOrder(OrderSession.SKU_WASH, 2);

		OrderYouHuiQuanActivity list = Robolectric.buildActivity(OrderYouHuiQuanActivity.class).setup().get();
		final OrderYhqAllFragment all = (OrderYhqAllFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.fl_content);
		Steps.await("orders", () -> all.orderList.size() == 2);

		// 点这张订单的那一行：列表的行在下拉头之后
		ListView rows = all.pullToRefreshList.getRefreshableView();
		int row = rows.getHeaderViewsCount() + (orderId.equals(all.orderList.get(0).getLineitemId()) ? 0 : 1);
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getItemIdAtPosition(row));
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderYhqDetailActivity.class.getName(), open.getComponent().getClassName());

		final OrderYhqDetailActivity detail = Robolectric.buildActivity(OrderYhqDetailActivity.class, open).setup().get();
		Steps.await("order detail", () -> detail.lineitem != null);
		assertEquals(orderId, detail.lineitem.getLineitemId());
		assertEquals(2, detail.lineitem.getSaleVolume());
		assertEquals(5000, detail.lineitem.getPayAmount());
	}
}
