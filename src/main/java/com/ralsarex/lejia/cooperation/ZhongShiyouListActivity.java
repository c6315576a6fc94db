/*
 * Lists nearby fuel stations page by page in a pull-to-refresh list. onCreate seeds cityCode,
 * longitude and latitude from the app singleton, and initData starts a location timer that runs
 * for 10000 ms with 1000 ms ticks. When a location update arrives, the timer is cancelled, the
 * coordinates are read again, and requestPoiList fetches page 0 with a progress dialog. The parser
 * and callback objects of that request are handed this activity, and refreshList rebinds the
 * adapter to poiList. Pull-down and load-more events are posted to a Handler, and the top-right
 * button opens a map with the current list.
 */
package com.ralsarex.lejia.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.cooperation.responsebean.PagePoiVO;
import com.ralsarex.lejia.bean.cooperation.responsebean.PoiVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 中石油首页·加油优惠列表
 * 
 * @ClassName ZhongShiyouListActivity
 */
public class ZhongShiyouListActivity extends VehicleActivity implements XListViewListener {

	private Button topRightButton;

	/** 定位计时器，等待10秒，每隔1秒计时一次 */
	private LocationTimer locationTimer;

	/** 城市编号 */
	String cityCode = "";
	/** 经度 */
	Double longitude = 0.0;
	/** 纬度 */
	Double latitude = 0.0;
	/** 油站类型 */
	private String poiType = "1";
	/** 页数，从0开始 */
	String pageNum = "0";
	/** 每页个数 */
	private String pageSize = "15";

	/** 油对象列表页面总对象 */
	PagePoiVO poiPage;
	/** 油站列表 */
	ArrayList<PoiVO> poiList;
	/** 显示油站列表的listView */
	XListView listView;
	/**
	 * Built in initData and given poiList by refreshList; its item count decides whether the
	 * load-more footer shows.
	 */
	private PoiListAdapter adapter;

	/** 刷新和加载更多的操作延迟执行 */
	private Handler handler;
	/** 恢复滚动条到指定位置 */
	boolean restoreScroll = false;
	/** 恢复滚动条的位置 */
	int listPosition;
	/** 恢复滚动条的偏移量 */
	int listOffset;

	/** 没有数据时显示的布局 */
	RelativeLayout noDataLayout;

	/** 定位计时器时间间距 */
	long tickInterval = 1000;

	/** 滚动条监听器 */
	private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

	/** 初始化数据 */
	private void initData() {
		// Created during onCreate on the main thread, so the runnables posted by onRefresh and
		// onLoadMore also run on the main thread.
		handler = new Handler();
		poiPage = new PagePoiVO();
		poiList = new ArrayList<PoiVO>();
		adapter = new PoiListAdapter(this);
		// Runs for 10000 ms in total with a tick every tickInterval (1000 ms); onLocationChanged
		// and onDestroy cancel it.
		locationTimer = new LocationTimer(this, 10000, tickInterval);
		locationTimer.start();
	}

	private void initViews() {
		topRightButton = (Button) findViewById(R.id.btn_top_right);
		listView = (XListView) findViewById(R.id.lv_zhshy);
		noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);

		topRightButton.setVisibility(View.VISIBLE);
		topRightButton.setBackgroundResource(R.drawable.wb_selector_store_map);

		listView.initFooter(1);
		// Load-more starts enabled, and refreshList later hides the footer when fewer than 15
		// items are loaded.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		// 设置listView滚动监听
		listView.setOnScrollListener(scrollListener);
	}

	private void bindListeners() {
		topRightButton.setOnClickListener(this);
	}

	/**
	 * 请求油站列表信息
	 * 
	 * @param isNew
	 *            是否加载新数据
	 * @param showProgress
	 *            是否显示进度框
	 */
	final void requestPoiList(boolean isNew, boolean showProgress) {
		if (isNew) {
			// A new query restarts at page 0; otherwise the current pageNum is sent unchanged.
			pageNum = "0";
		}
		HashMap<String, String> requestParams = new HashMap<String, String>();
		// Every value is sent as text: the concatenation turns a longitude of 116.3 into "116.3",
		// and page and size are already strings.
		requestParams.put("lng", "" + longitude);
		requestParams.put("lat", "" + latitude);
		requestParams.put("cityCode", "" + cityCode);
		requestParams.put("type", "" + poiType);
		requestParams.put("page", pageNum);
		requestParams.put("size", pageSize);
		Request request = new Request<>();
		request.setRequestType(Request.METHOD_GET);
		request.setParams(requestParams);
		request.setUrl("https://api.example/user/v1/rest/poi/query");
		// The parser and the response callback both receive this activity, and the callback also
		// receives isNew.
		request.setParser(new PoiQueryListener(this));

		RequestExecutor executor = new RequestExecutor(this);
		// setShowProgress is only called to turn progress off; with showProgress true the
		// executor's own setting applies.
		if (!showProgress) {
			executor.setShowProgress(false);
		}
		executor.execute(request, new PoiResponseCallback(this, isNew));
	}

	/** 刷新油站列表 */
	final void refreshList() {
		adapter.setData(poiList);
		// The whole poiList is set and the adapter is reattached each time, so the list starts
		// again from its first row unless a scroll position is restored below.
		listView.setAdapter(adapter);
		// 根据返回的集合判断是否有更多数据
		if (adapter.getCount() < 15) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}
		// 恢复到原来的滚动位置
		if (restoreScroll) {
			// restoreScroll is used once: the saved position and offset are applied and the flag
			// is cleared, so later refreshes start at the top.
			listView.setSelectionFromTop(listPosition, listOffset);
			restoreScroll = false;
		}
		// Ends both the pull-down and load-more indicators, whichever one started this refresh.
		stopRefresh();
	}

	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// Posting with zero delay runs RefreshRunnable on a later pass of the main loop, after the
		// list's own callback has returned.
		handler.postDelayed(new RefreshRunnable(this), 0);
	}

	@Override
	public void onLoadMore() {
		// LoadMoreRunnable is deferred in the same way.
		handler.postDelayed(new LoadMoreRunnable(this), 0);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_top_right:
			// The map opens only when there are stations; the list goes as the poiVOs extra, with
			// "list" as the type extra.
			if (poiList != null && poiList.size() > 0) {
				Intent intent = new Intent(this, CooperationMapNewActivity.class);
				intent.putExtra("poiVOs", poiList);
				intent.putExtra("type", "list");
				launch(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app's stored area and coordinates are read first, so a refresh made before any
		// location update still sends values.
		cityCode = VehicleApp.getInstance().getVehicleAreaCode();
		longitude = VehicleApp.getInstance().getVehicleLng();
		latitude = VehicleApp.getInstance().getVehicleLat();
		setContentView(R.layout.cooperation_zhshy);
		super.initTop();
		super.initMap(savedInstanceState);
		setTitle(getResources().getString(R.string.coop_zhongshiyou));

		// initData runs before initViews and bindListeners, so the handler and adapter exist
		// before the list can fire refresh or load-more callbacks.
		initData();
		initViews();
		bindListeners();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		super.onLocationChanged(location);
		// Cancelling stops the countdown once a fix arrives; every later update also triggers a
		// new page-0 request with a progress dialog.
		locationTimer.cancel();
		longitude = VehicleApp.getInstance().getVehicleLng();
		latitude = VehicleApp.getInstance().getVehicleLat();
		cityCode = VehicleApp.getInstance().getVehicleAreaCode();
		requestPoiList(true, true);
	}

	@Override
	protected void onDestroy() {
		// locationTimer is null only if onCreate never reached initData; cancelling it stops its
		// ticks once the activity ends.
		if (locationTimer != null) {
			locationTimer.cancel();
		}
		super.onDestroy();
	}

}
