/*
 * Lists goods orders in five status tabs with pull-to-refresh paging. Each load sends page, size,
 * orderStatus and a fixed commodity-type list through OrderRequestApi, and an OrderListCallback
 * tied to this activity receives the reply. pageIndex and orderStatus are shared state: a tab
 * click or a pull-down resets the page to -1 before loading, and a pull-up keeps the current page
 * and asks for the next. onCreate must build orderAdapter before initViews, which hands it the tab
 * layout. updateCursors and updateTabColors highlight the chosen tab by matching view ids.
 */
package com.ralsarex.lejia.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.api.OrderRequestApi;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.MallOrderListVO;
import com.ralsarex.lejia.order.adapter.OrderListAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品订单列表
 */
public class OrderGoodsListActivity extends VehicleActivity implements
		PullToRefreshBase.OnRefreshListener2 {

	private TextView tabText1;
	private TextView tabText2;
	private TextView tabText3;
	private TextView tabText4;
	private TextView tabText5;

	private LinearLayout tabLayout;

	private View cursor1;
	private View cursor2;
	private View cursor3;
	private View cursor4;
	private View cursor5;

	PullToRefreshListView orderListView;

	private List<View> cursorViews = null;// 游标集合
	private List<TextView> tabTextViews = null;// tab表头集合

	ArrayList<MallOrderListVO> orders;

	OrderListAdapter orderAdapter = null;

	/**
	 * -1 means no page is loaded yet; loadOrders increments the value before sending.
	 */
	int pageIndex = -1;
	/**
	 * "0" matches the first tab, which is the initial selection.
	 */
	String orderStatus = "0";

	private void loadOrders(boolean isRefresh, boolean needDialog) {
		// After a reset to -1, the first call requests page 0 and the next pull-up requests page
		// 1.
		pageIndex += 1;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageIndex + "");
		// Five orders per page.
		params.put("size", 5 + "");
		params.put("orderStatus", orderStatus);
		params.put("commodityType","4,5,6,7,8,9,13");
		// With no network, no request is sent, but pageIndex has already been advanced.
		if (AppUtils.isNetworkAvailable(this)) {
			OrderRequestApi orderRequestApi = new OrderRequestApi(
					this);
			orderRequestApi.queryOrderGoodsList(needDialog, params, new OrderListCallback(this));
		}
	}

	final void showEmptyView() {
		// The empty view is inflated only once; later calls keep the view already set.
		if (orderListView.getEmptyView() == null) {
			View v = View.inflate(this, R.layout.empty, null);
			((ImageView) v.findViewById(R.id.iv_no))
					.setImageResource(R.drawable.no_virtual_money);
			TextView tv_no = (TextView) v.findViewById(R.id.tv_no);
			tv_no.setText("亲,暂无订单哦");
			orderListView.setEmptyView(v);
		}
	}

	public void initViews() {
		VehicleApp.getInstance().addActivity(this);
		tabText1 = (TextView) findViewById(R.id.tv_tab1);
		tabText2 = (TextView) findViewById(R.id.tv_tab2);
		tabText3 = (TextView) findViewById(R.id.tv_tab3);
		tabText4 = (TextView) findViewById(R.id.tv_tab4);
		tabText5 = (TextView) findViewById(R.id.tv_tab5);
		cursor1 = findViewById(R.id.view_cursor1);
		cursor2 = findViewById(R.id.view_cursor2);
		cursor3 = findViewById(R.id.view_cursor3);
		cursor4 = findViewById(R.id.view_cursor4);
		cursor5 = findViewById(R.id.view_cursor5);
		tabLayout = (LinearLayout) findViewById(R.id.ll_layout);
		// Needs orderAdapter to exist, which is why onCreate creates it before calling initViews.
		orderAdapter.setTabLayout(tabLayout);
		orderListView = (PullToRefreshListView) findViewById(R.id.ordergoodseListView);
		// Only pull-down is enabled in this mode; onPullUpToRefresh continues paging if the mode
		// is switched to allow pulling from the end.
		orderListView.setMode(Mode.PULL_FROM_START);
		orderListView.getRefreshableView()
				.setSelector(new ColorDrawable(Color.TRANSPARENT));
		orderListView.setOnRefreshListener(this);
		orderListView.setRefreshing();
		orders = new ArrayList<>();
		orderListView.setAdapter(orderAdapter);
		orderListView
				.setOnItemClickListener(new OrderItemClickListener(this));
		tabText1.setOnClickListener(this);
		tabText2.setOnClickListener(this);
		tabText3.setOnClickListener(this);
		tabText4.setOnClickListener(this);
		tabText5.setOnClickListener(this);
		// Both lists are filled in tab order, so position n in each belongs to the same tab; the
		// update methods walk them.
		cursorViews = new ArrayList<View>();
		tabTextViews = new ArrayList<TextView>();
		cursorViews.add(cursor1);
		cursorViews.add(cursor2);
		cursorViews.add(cursor3);
		cursorViews.add(cursor4);
		cursorViews.add(cursor5);
		tabTextViews.add(tabText1);
		tabTextViews.add(tabText2);
		tabTextViews.add(tabText3);
		tabTextViews.add(tabText4);
		tabTextViews.add(tabText5);
	}

	/**
	 * Matches by view id, so exactly one cursor is shown when the ids are distinct; INVISIBLE
	 * keeps the hidden cursors' space, so the tab row does not shift.
	 */
	void updateCursors(View cursor) {
		for (View tempCursor : cursorViews) {
			if (tempCursor.getId() == cursor.getId()) {
				tempCursor.setVisibility(View.VISIBLE);
			} else {
				tempCursor.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * The selected tab turns main_red and all the others turn gray_text, matched by view id as in
	 * updateCursors.
	 */
	void updateTabColors(TextView selectedText) {
		for (TextView text : tabTextViews) {
			if (text.getId() == selectedText.getId()) {
				text.setTextColor(getResources().getColor(R.color.main_red));
			} else {
				text.setTextColor(getResources().getColor(R.color.gray_text));
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Resetting to -1 makes the reload start again at page 0.
		pageIndex = -1;
		loadOrders(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// No reset here, so the next page is requested.
		loadOrders(true, false);
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the tab ids are checked.
		super.onClick(v);
		switch (v.getId()) {
		// Tabs 1 to 5 map to orderStatus "0" to "4"; each resets paging, moves the highlight and
		// reloads with a dialog shown.
		case R.id.tv_tab1:
			orderStatus = "0";
			pageIndex = -1;
			updateCursors(cursor1);
			updateTabColors(tabText1);
			loadOrders(true, true);
			break;
		case R.id.tv_tab2:
			orderStatus = "1";
			pageIndex = -1;
			updateCursors(cursor2);
			updateTabColors(tabText2);
			loadOrders(true, true);
			break;
		case R.id.tv_tab3:
			orderStatus = "2";
			pageIndex = -1;
			updateCursors(cursor3);
			updateTabColors(tabText3);
			loadOrders(true, true);
			break;
		case R.id.tv_tab4:
			orderStatus = "3";
			pageIndex = -1;
			updateCursors(cursor4);
			updateTabColors(tabText4);
			loadOrders(true, true);
			break;
		case R.id.tv_tab5:
			orderStatus = "4";
			pageIndex = -1;
			updateCursors(cursor5);
			updateTabColors(tabText5);
			loadOrders(true, true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsorderslist);
		super.initTop();
		super.setTitle("商品订单");
		// Created before initViews, which passes it the tab layout and sets it on the list.
		orderAdapter = new OrderListAdapter(this);
		initViews();
	}

}
