/*
 * Creates two orders, opens the coupon order list, taps the second order's row and checks its
 * detail, then drives pull-to-refresh on the detail offline and online. The list's "all" fragment
 * is found by its container id, and rows are addressed by adapter position plus the header count
 * of the pull-to-refresh list. The pull helper sends a synthetic down, move and up gesture, idling
 * the main looper between the move and the up so posted header work runs.
 */
package com.ralsarex.lejia.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;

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
		// Two orders, of 1 and 2 units; only the second id is kept, and its sale volume of 2 and
		// pay amount of 5000 identify it in the detail.
		OrderSession.createOrder(OrderSession.SKU_WASH, 1);
		final String orderId = OrderSession.createOrder(OrderSession.SKU_WASH, 2);

		OrderYouHuiQuanActivity list = Robolectric.buildActivity(OrderYouHuiQuanActivity.class).setup().get();
		final OrderYhqAllFragment all = (OrderYhqAllFragment) list.getSupportFragmentManager()
				.findFragmentById(R.id.fl_content);
		Steps.await("orders", () -> all.orderList.size() == 2);

		// 点这张订单的那一行：列表的行在下拉头之后
		ListView rows = all.pullToRefreshList.getRefreshableView();
		// The list order is not assumed: if the kept order is first, the row is the header count,
		// otherwise one more; for example, with one header and the order listed second, row is 2.
		int row = rows.getHeaderViewsCount() + (orderId.equals(all.orderList.get(0).getLineitemId()) ? 0 : 1);
		// performItemClick needs a row view, so the adapter builds one for that position, and the
		// list's listener then starts the detail activity.
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, rows.getItemIdAtPosition(row));
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderYhqDetailActivity.class.getName(), open.getComponent().getClassName());

		final OrderYhqDetailActivity detail = Robolectric.buildActivity(OrderYhqDetailActivity.class, open).setup().get();
		Steps.await("order detail", () -> detail.lineitem != null);
		assertEquals(orderId, detail.lineitem.getLineitemId());
		assertEquals(2, detail.lineitem.getSaleVolume());
		assertEquals(5000, detail.lineitem.getPayAmount());

		// 断网时下拉：不发请求，下拉头收起；联网后再下拉，又取一次详情
		ConnectivityManager net = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is saved so it can be restored after the offline pull.
		NetworkInfo online = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		pull(detail.listView);
		shadowOf(net).setActiveNetworkInfo(online);
		// The shown bean is kept by reference; a second fetch puts a new object in the field, so
		// the await compares identity rather than content.
		final LineitemDTOVOBean shown = detail.lineitem;
		pull(detail.listView);
		Steps.await("order detail again", () -> detail.lineitem != shown);
	}

	/** 按住列表往下拖一段再松开 */
	private static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		// A down at y 100 and a move to y 1000 make a 900 pixel drag downward before the release.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1000, 0));
		shadowOf(Looper.getMainLooper()).idle();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 1000, 0));
	}
}
