/*
 * Exercises the maintenance shop screens against the backend replacement. Before every test, setUp
 * logs in and sets the vehicle position to 32.06, 118.78. The tests cover listing shops by
 * category and keyword search with its history. They also cover a detail screen opened with no
 * network, the map screen without a location fix, and load-more paging that must roll its page
 * back after a failed request. Some tests switch off the network through the shadow
 * ConnectivityManager, or advance the main looper by hand to reach timed paths.
 */
package com.ralsarex.lejia.weibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 维保门店：按类别列出附近门店，点门店进详情；按关键字搜索门店。用户在南京鼓楼。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class ShopsTest {

	@Before
	public void setUp() throws Exception {
		LejiaSession.logIn();
		// This stored position is what the list screen falls back to, and what the map test checks
		// is left unchanged.
		VehicleApp.getInstance().setVehicleLat(32.06);
		VehicleApp.getInstance().setVehicleLng(118.78);
	}

	@Test
	public void listNearbyShopsAndOpenOne() throws Exception {
		// 体检结果页的“预约维保”
		Intent intent = new Intent(VehicleApp.getInstance(), WBStoreListActivity.class);
		// Two categories travel as one comma-separated value.
		intent.putExtra("categoryCode", "repair,maintain");
		final WBStoreListActivity list = Robolectric.buildActivity(WBStoreListActivity.class, intent).setup().get();
		// 定位没回来，10秒后按上次的位置查询
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		Steps.await("shops", () -> !list.shopList.isEmpty());
		// 能做维保的两家，近的在前；上海那家只洗车，不在其中
		assertEquals(2, list.shopList.size());
		assertEquals("S102", list.shopList.get(0).getShopId());
		assertEquals("S101", list.shopList.get(1).getShopId());

		// The click position counts header views, so the first shop sits at getHeaderViewsCount().
		list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(WBStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("S102", detail.getStringExtra("shopId"));
	}

	@Test
	public void searchShopsByKeyword() throws Exception {
		Intent intent = new Intent(VehicleApp.getInstance(), WBStoreSearchActivity.class);
		intent.putExtra("categoryCode", "repair,maintain");
		final WBStoreSearchActivity search = Robolectric.buildActivity(WBStoreSearchActivity.class, intent).setup()
				.get();
		search.searchEdit.setText("快修");
		// onEditorAction with the search action takes the same path as the keyboard's search key.
		search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Steps.await("found shops", () -> !search.shopList.isEmpty());
		assertEquals(1, search.shopList.size());
		assertEquals("快修保养连锁（鼓楼店）", search.shopList.get(0).getName());

		// 搜过的词记进历史，下次打开时列出
		WBStoreSearchActivity again = Robolectric.buildActivity(WBStoreSearchActivity.class, intent).setup().get();
		// A fresh activity built from the same intent must list the term saved by the first one;
		// it is the only term searched here.
		assertEquals("快修", again.historyAdapter.getItem(0));
	}

	@Test
	public void tapTheAddressOfAShopThatDidNotLoad() throws Exception {
		// 没有网络，门店详情取不到；点地址一栏不打开地图，页面也不崩溃
		VehicleApp app = VehicleApp.getInstance();
		// A null active network makes the app see no connection, so the detail request gets no
		// data.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Intent intent = new Intent(app, WBStoreDetailActivity.class).putExtra("shopId", "S102");
		WBStoreDetailActivity detail = Robolectric.buildActivity(WBStoreDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.rl_address).performClick();
		// null means the click started no activity, a map included.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void mapWithoutAFixKeepsTheLastPosition() throws Exception {
		// GPS 没有定位结果时打开门店地图：定位失败不把应用记下的位置改成 0,0
		ShopListVO shop = new ShopListVO();
		shop.setShopId("S102");
		shop.setLat(32.05);
		shop.setLng(118.78);
		Intent intent = new Intent(VehicleApp.getInstance(), WBMapActivity.class);
		intent.putExtra("shopListVO", new ArrayList<ShopListVO>(Collections.singletonList(shop)));
		Robolectric.buildActivity(WBMapActivity.class, intent).setup();
		// The sleep gives a location attempt real time to give up before idle runs whatever it
		// posted to the main thread.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		// A delta of 0 demands exactly the values from setUp, so a write of 0,0 or of the shop's
		// position fails the test.
		assertEquals(32.06, VehicleApp.getInstance().getVehicleLat(), 0);
		assertEquals(118.78, VehicleApp.getInstance().getVehicleLng(), 0);
	}

	@Test
	public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
		// 商品评价的下一页没取到（后台没有这个商品）：页码退回，下次加载更多仍请求这一页
		CommodityVO goods = new CommodityVO();
		goods.setCommodityId("G0");
		goods.setTotalGoodNum("0");
		goods.setTotalAverageNum("0");
		goods.setTotalBadNum("0");
		Intent intent = new Intent(VehicleApp.getInstance(), GradeDetailActivity.class).putExtra("commodityVO", goods);
		final GradeDetailActivity grades = Robolectric.buildActivity(GradeDetailActivity.class, intent).setup().get();
		// Waiting for the list to become GONE marks the first load as handled.
		Steps.await("first page", () -> grades.gradeListView.getVisibility() == View.GONE);
		// totalPages is raised so more pages exist and onLoadMore really sends a request.
		grades.totalPages = 3;
		grades.onLoadMore();
		// page is held as a string; after the failed request it must be back to 0, its value
		// before the request.
		Steps.await("grade page back", () -> "0".equals(grades.page));

		// 门店评价没有网络时加载更多也一样
		Intent shop = new Intent(VehicleApp.getInstance(), WBStoreCommentActivity.class).putExtra("shopId", "S102");
		final WBStoreCommentActivity comments = Robolectric.buildActivity(WBStoreCommentActivity.class, shop).setup().get();
		Steps.await("first comments", () -> comments.evaluatePage.getContent() != null);
		// The network goes off only after the first page has loaded, so only the load-more request
		// fails.
		shadowOf((ConnectivityManager) VehicleApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		comments.onLoadMore();
		Steps.await("comment page back", () -> "0".equals(comments.page));
	}
}
