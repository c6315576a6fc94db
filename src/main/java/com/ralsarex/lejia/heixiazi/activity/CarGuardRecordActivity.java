/*
 * Lists a car's alarm records page by page. onCreate calls initData, which creates the handler and
 * TraceAdapter and reads the "carId" extra, then initViews, then loadRecords. loadRecords sends a
 * GET with page and size, parsed by TraceParser and delivered to TraceCallback. showRecords binds
 * traces to the adapter, shows the footer only when a full page is listed, and can restore a saved
 * scroll position. onRefresh and onLoadMore each post a runnable to the handler.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.CarTraceVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListCarTraceVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc: 车卫士-》车辆异常记录列表
 */
public class CarGuardRecordActivity extends VehicleActivity implements
		XListViewListener {

	XListView listView;
	LinearLayout noDataLayout;
	/**
	 * Built in initData with this activity passed as both arguments.
	 */
	private TraceAdapter recordAdapter;
	private Handler handler;
	// 保存listView的位置
	int savedPosition, savedTop;
	/**
	 * traces is what showRecords hands to the adapter.
	 */
	ListCarTraceVO traceList;
	ArrayList<CarTraceVO> traces;

	private String carId;

	String page = "0";
	private String pageSize = "15";
	/**
	 * One-shot flag: showRecords restores savedPosition and savedTop, then clears it.
	 */
	boolean restorePosition = false;

	/**
	 * 震动异常
	 */
	public final int vibrationType = 2;

	/**
	 * 倾覆异常
	 */
	public final int rolloverType = 4;

	/**
	 * 拖车异常
	 */
	public final int towType = 5;

	/**
	 * 危险驾驶
	 */
	public final int dangerType = 9;

	String firstPage = "0";
	/**
	 * pageLimit equals pageSize (15): a page of 15 records shows the load-more footer, 14 or fewer
	 * hides it.
	 */
	private int pageLimit = 15;

	/**
	 * 加载异常记录，isRefresh 为 true 时从第一页重新加载
	 */
	final void loadRecords(boolean isRefresh, boolean show_progress) {
		// A refresh resets page to firstPage before building params; other calls send the current
		// page value.
		if (isRefresh) {
			page = firstPage;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("size", pageSize);
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/terminals/alerm/" + carId);
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		// The parser is given this activity.
		request.setParser(new TraceParser(this));

		RequestExecutor executor = new RequestExecutor(this);
		// Progress is shown unless show_progress is false; the first load from onCreate shows it.
		if (!show_progress)
			executor.setShowProgress(false);
		executor.execute(request, new TraceCallback(this));
	}

	private void initData() {
		handler = new Handler();
		recordAdapter = new TraceAdapter(this, this);
		// Reads the camel-case "carId" key that CarGuardActivity sets.
		carId = getIntent().getStringExtra("carId");
	}

	private void initViews() {
		listView = (XListView) findViewById(R.id.xListView);
		noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
		// Loading more is enabled; pull-to-refresh is not changed here, so it keeps the widget's
		// default.
		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		// scrollListener is a field initialised at construction, so it already exists when
		// initViews runs.
		listView.setOnScrollListener(scrollListener);
	}

	/**
	 * 显示异常记录并设置分页
	 */
	final void showRecords() {
		recordAdapter.setData(traces);
		// Setting the adapter again resets the scroll to the top, so the saved position is applied
		// afterwards.
		listView.setAdapter(recordAdapter);
		// 设置分页
		if (recordAdapter.getCount() < pageLimit) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}
		if (restorePosition) {
			listView.setSelectionFromTop(savedPosition, savedTop);
			restorePosition = false;
		}
		stopLoading();
	}

	/**
	 * Stops both indicators, whichever of the two triggered the load.
	 */
	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// A zero delay still defers the runnable to a later turn of the message loop instead of
		// running it inside the listener callback.
		handler.postDelayed(new RecordRefreshRunnable(this), 0);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new RecordLoadMoreRunnable(this), 0);
	}

	@Override
	public void onClick(View v) {
		// Only super.onClick runs, because this screen has no clickable views of its own.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_car_guard_record);
		super.initTop();
		setTitle(getResources().getString(R.string.hxz_guard_record));
		initData();
		initViews();
		// initData must run first so carId, the handler and the adapter are set before the views
		// and the first request use them.
		loadRecords(false, true);
	}

	/**
	 * 页面滑动后位置记录
	 */
	private AbsListView.OnScrollListener scrollListener = new RecordScrollListener(
			this);

}
