/*
 * Shows a paged list of fault details for one car and one fault type code, taken from the
 * launching intent's "typeCode" and "carid" extras. onCreate binds the views and creates the
 * handler and adapter before the first loadFaults call. loadFaults sends a GET with page, size,
 * typeCode and carId, and hands the parsed response to a FaultDetailCallback. showFaults binds
 * faultDetails to the adapter, shows the load-more footer only when a full page is listed, and can
 * restore a saved scroll position. Pull-to-refresh is disabled, and a collapsible bottom panel
 * offers a hotline dialog, a free check screen and a reservation screen.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.heixiazi.FaultDetailVO;
import com.ralsarex.lejia.bean.heixiazi.PageFaultDetailVO;
import com.ralsarex.lejia.heixiazi.adpter.CheckFaultListAdapter;
import com.ralsarex.lejia.heixiazi.dataparser.response.FaultDetailResponseParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.WBNewListActivity;
import com.ralsarex.lejia.weibao.WBStoreListActivity;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc: 故障详情
 */
public class CarCheckFaultListActivity extends VehicleActivity implements
		XListViewListener {

	XListView listView;
	/**
	 * 没有数据显示
	 */
	LinearLayout noDataLayout;

	/**
	 * 上拉更多按钮，拨打热线
	 */
	private Button popupButton;
	/**
	 * Expanded help panel; onClick swaps it with popupButton (popup_btn shows the panel and hides
	 * the button, putaway_btn does the reverse).
	 */
	private LinearLayout popupLayout;
	private LinearLayout consultLayout;
	private LinearLayout checkLayout;
	private LinearLayout reservationLayout;
	private Button putawayButton;

	private CheckFaultListAdapter adapter;

	/**
	 * Created in onCreate and used only by onLoadMore to delay the next page load.
	 */
	private Handler handler;
	/**
	 * typeCode and carId come straight from intent extras and are sent unchanged; a missing extra
	 * puts null into the request params.
	 */
	private String typeCode;
	private String carId;

	/**
	 * showFaults casts faultDetails to ArrayList, so it must hold an ArrayList instance by then or
	 * the cast throws ClassCastException.
	 */
	PageFaultDetailVO pageFaultDetail;
	List<FaultDetailVO> faultDetails;

	// 保存listView的位置
	int savedPosition, savedTop;

	/**
	 * Page index kept as a string because it goes straight into the request params; a refresh
	 * resets it to firstPage.
	 */
	String page = "0";

	private String pageSize = "15";
	/**
	 * pageSize asks the server for 15 rows, but showFaults compares the adapter count with
	 * pageLimit: 12 rows shows the load-more footer, 9 rows hides it.
	 */
	private int pageLimit = 10;
	String firstPage = "0";
	/**
	 * One-shot flag: showFaults applies savedPosition and savedTop once, then clears it so later
	 * loads do not jump back.
	 */
	boolean restorePosition = false;

	/**
	 * 加载故障详情，isRefresh 为 true 时从第一页重新加载
	 */
	final void loadFaults(boolean isRefresh, boolean show_progress) {
		// A refresh puts page back to firstPage before params are built, so it requests the first
		// page; otherwise the current page value is sent.
		if (isRefresh) {
			page = firstPage;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("size", pageSize);
		params.put("typeCode", typeCode);
		params.put("carId", carId);

		FaultDetailResponseParser dataParser = new FaultDetailResponseParser();
		Request request = new Request();
		request.setUrl("https://app.carservice.example/user/v1/rest/terminals/carFaultDetails");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(dataParser);

		// The executor shows a progress indicator unless show_progress is false; onCreate passes
		// true for the first load.
		RequestExecutor executor = new RequestExecutor(this);
		if (!show_progress)
			executor.setShowProgress(false);
		executor.execute(request, new FaultDetailCallback(this));
	}

	private void initViews() {
		initTop();
		setTitle(getString(R.string.title_car_check_detail));

		listView = (XListView) findViewById(R.id.lv_fault);

		noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);

		popupButton = (Button) findViewById(R.id.popup_btn);
		popupLayout = (LinearLayout) findViewById(R.id.popup_layout);
		consultLayout = (LinearLayout) findViewById(R.id.consult_layout);
		checkLayout = (LinearLayout) findViewById(R.id.check_layout);
		reservationLayout = (LinearLayout) findViewById(R.id.reservation_layout);

		putawayButton = (Button) findViewById(R.id.putaway_btn);
		listView.initFooter(1);
		// Loading more is enabled and refresh is disabled, which is why onRefresh does nothing.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// scrollListener is a field initialised when the activity is constructed, so it already
		// exists when initViews runs.
		listView.setOnScrollListener(scrollListener);

		// The activity is the click listener for all five views, and onClick dispatches on the
		// view id.
		popupButton.setOnClickListener(this);
		putawayButton.setOnClickListener(this);
		consultLayout.setOnClickListener(this);
		checkLayout.setOnClickListener(this);
		reservationLayout.setOnClickListener(this);
	}

	/**
	 * 显示故障列表并设置分页
	 */
	final void showFaults() {
		ArrayList<FaultDetailVO> list = (ArrayList<FaultDetailVO>) faultDetails;
		adapter.setList(list);
		// Setting the adapter again on each call resets the list to the top, so the saved position
		// is restored afterwards.
		listView.setAdapter(adapter);
		if (adapter.getCount() < pageLimit) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}

		if (restorePosition) {
			listView.setSelectionFromTop(savedPosition, savedTop);
			restorePosition = false;
		}
		// Stops both the load-more and the refresh indicator, whichever of the two started the
		// load.
		stopLoading();
	}

	final void stopLoading() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	private void showHelpDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.hxz_help_phone));
		builder.setTitle(getResources().getString(R.string.prompt));
		builder.setPositiveButton(getResources().getString(R.string.cancel),
				new DialogCancelListener());
		// The dial action sits in the negative button and cancel in the positive one;
		// TelClickListener receives this activity.
		builder.setNegativeButton(getResources().getString(R.string.tel),
				new TelClickListener(this));
		builder.create().show();
	}

	@Override
	public void onRefresh() {
		// 下拉刷新已关闭
	}

	@Override
	public void onLoadMore() {
		// Waits one second before the runnable runs, so the load-more footer stays visible at
		// least that long.
		handler.postDelayed(new FaultLoadMoreRunnable(this), 1000);
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every id; ids not listed below fall through to default and
		// do nothing more here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.popup_btn:
			popupLayout.setVisibility(View.VISIBLE);
			popupButton.setVisibility(View.GONE);
			break;
		case R.id.consult_layout:
			showHelpDialog();
			break;
		case R.id.check_layout:
			Intent checkIntent = new Intent();
			checkIntent.setClass(this, FreeCheckActivity.class);
			checkIntent.putExtra("categoryCode", "repair,maintain");
			launch(checkIntent);
			break;
		case R.id.reservation_layout:
			Intent wbIntent = new Intent();
			// The forceLogin flag picks WBNewListActivity, otherwise WBStoreListActivity; both get
			// the same "repair,maintain" category code.
			if (VehicleApp.getInstance().forceLogin) {
				wbIntent.setClass(this, WBNewListActivity.class);
			} else {
				wbIntent.setClass(this, WBStoreListActivity.class);
			}
			wbIntent.putExtra("categoryCode", "repair,maintain");
			launch(wbIntent);
			break;
		case R.id.putaway_btn:
			popupLayout.setVisibility(View.GONE);
			popupButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_fault_lit);
		typeCode = getIntent().getStringExtra("typeCode");
		carId = getIntent().getStringExtra("carid");
		initViews();
		// The handler and adapter are created before loadFaults so that onLoadMore and showFaults
		// have them.
		handler = new Handler();
		adapter = new CheckFaultListAdapter(this);
		loadFaults(false, true);

	}

	/**
	 * 页面滑动后位置记录
	 */
	private AbsListView.OnScrollListener scrollListener = new FaultListScrollListener(
			this);
}
