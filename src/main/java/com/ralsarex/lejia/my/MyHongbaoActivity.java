/*
 * Shows the user's red packets in a pull-to-refresh list with two tabs, unused (tab 1) and used
 * (tab 2), under a header holding the balance. onCreate builds the views, then loadHongbaoList
 * asks for the first page of tab 1 and loadAmount asks for the balance, each handing its result to
 * its own callback object. updateListView redraws from unusedList or usedList depending on
 * currentTab. pageNo is the paging state: onLoadMore advances it, and loadHongbaoList resets it on
 * refresh or rolls it back when offline. Switching tabs or pulling to refresh clears the adapter
 * and starts again from page 0.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoAmountBean;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoBean;
import com.ralsarex.lejia.bean.my.responsebean.QueryHongbaoBean;
import com.ralsarex.lejia.my.adapter.HongbaoListAdapter;
import com.ralsarex.lejia.my.dataparser.GetHongbaoAmount;
import com.ralsarex.lejia.my.dataparser.GetQueryHongbaoListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的红包
 */
public class MyHongbaoActivity extends VehicleActivity implements XListViewListener {

	/**
	 * Pull-to-refresh list whose header is headView; its footer shows only when the current page
	 * came back full.
	 */
	XListView listView;
	private LinearLayout usedLayout;
	private LinearLayout unusedLayout;
	TextView usedNoText;
	TextView unusedNoText;
	TextView balanceText;

	HongbaoAmountBean amountBean;
	/**
	 * Rows for tab 1 and tab 2; updateListView picks one by currentTab and treats null or empty as
	 * no data.
	 */
	List<HongbaoBean> unusedList;
	List<HongbaoBean> usedList;

	QueryHongbaoBean queryBean;

	/**
	 * 1 for the unused tab, 2 for the used tab; set in onCreate and onClick and read by the list
	 * and refresh logic.
	 */
	private int currentTab;

	/**
	 * Zero-based page index kept as a string because it goes straight into the page parameter;
	 * onLoadMore parses and increments it.
	 */
	String pageNo = "0";
	/**
	 * Requested page size, and also the threshold in updateListView: fewer than 15 rows means
	 * there are no more pages, so the footer is hidden.
	 */
	private String pageSize = "15";
	int totalPages;
	int pageLimit;
	/**
	 * Set by onLoadMore so the next updateListView jumps back to scrollPosition and scrollOffset
	 * after the adapter is reset, instead of to the top; cleared once used.
	 */
	private boolean needScrollRestore = false;

	int scrollPosition;
	int scrollOffset;

	/**
	 * Set together with currentTab before each reload; onCreate sets both true for the first load.
	 */
	Boolean isUnusedTab;
	Boolean isUsedTab;

	private View headView;
	private LinearLayout noDataLayout;

	// 滚动监听
	private AbsListView.OnScrollListener scrollListener = new HongbaoScrollListener(this);

	private LayoutInflater inflater;

	private HongbaoListAdapter hongbaoAdapter;

	/**
	 * Builds a GET request for one page of the given tab. status is 1 for tab 1 or any other
	 * value, and 2 for tab 2. page and size come from the fields, and refresh forces page 0.
	 */
	final void loadHongbaoList(boolean refresh, int tab) {
		if (refresh) {
			pageNo = "0";
		}
		GetQueryHongbaoListParser parser = new GetQueryHongbaoListParser();
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);
		HashMap<String, String> params = new HashMap<String, String>();
		switch (tab) {
		case 1:
			params.put("status", "1");
			break;
		case 2:
			params.put("status", "2");
			break;

		default:
			params.put("status", "1");
			break;
		}
		params.put("page", pageNo);
		params.put("size", pageSize);
		request.setUrl("https://app.carservice.example/user/v1/rest/redpackets/query");

		request.setParams(params);
		// The request is sent only when the device is online; its result goes to a
		// HongbaoListCallback bound to this tab.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor requestExecutor = new RequestExecutor(this);
			requestExecutor.execute(request,
					new HongbaoListCallback(this, tab));
		} else {
			// Offline on a load-more call, the increment made by onLoadMore is undone: pageNo 2
			// becomes 3 there and goes back to 2 here. The spinners are then stopped so the list
			// does not hang.
			if (!refresh) {
				pageNo = String.valueOf(Integer.parseInt(pageNo) - 1);
			}
			stopListRefresh();
		}
	}

	/**
	 * Runs after setContentView. Inflates the header with the tab buttons, the count texts, the
	 * balance and the empty-state layout, and adds it to the list before the adapter is set.
	 */
	private void initView() {
		super.initTop();
		super.setTitle(getResources()
				.getString(R.string.my_hongbao));

		listView = (XListView) findViewById(R.id.my_hongbao_lv);
		if (inflater == null) {
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		headView = inflater.inflate(R.layout.my_hongbao_head, null);

		listView.initFooter(1);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);

		// The footer stays hidden until updateListView sees a full page.
		listView.setFooterVisible(false);

		usedLayout = (LinearLayout) headView.findViewById(R.id.used_hongbao);
		unusedLayout = (LinearLayout) headView
				.findViewById(R.id.unused_hongbao);
		usedNoText = (TextView) headView.findViewById(R.id.used_no);
		unusedNoText = (TextView) headView.findViewById(R.id.unused_no);
		balanceText = (TextView) headView
				.findViewById(R.id.tv_hongbao_yue);
		noDataLayout = (LinearLayout) headView
				.findViewById(R.id.no_data_layout);

		usedLayout.setOnClickListener(this);
		unusedLayout.setOnClickListener(this);

		listView.addHeaderView(headView);

		unusedList = new ArrayList<HongbaoBean>();
		usedList = new ArrayList<HongbaoBean>();
		hongbaoAdapter = new HongbaoListAdapter(this);
		listView.setAdapter(hongbaoAdapter);
	}

	/**
	 * Asks for the red packet amount with status 1. When offline nothing is sent, so the balance
	 * keeps its last shown value.
	 */
	private void loadAmount() {

		GetHongbaoAmount parser = new GetHongbaoAmount();
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setParser(parser);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("status", "1");
		request.setUrl("https://app.carservice.example/user/v1/rest/redpackets/queryAmount");

		request.setParams(params);
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor requestExecutor = new RequestExecutor(
					this);
			requestExecutor.setRequestListener((RequestListener) null);
			requestExecutor.execute(request,
					new HongbaoAmountCallback(this));
		}
	}

	/**
	 * Redraws the list for currentTab. A non-empty list goes to the adapter, and the footer shows
	 * only for a full page: 15 rows shows it, 12 hides it. A null or empty list hides that tab's
	 * count text and shows the empty-state layout, which sits in the header.
	 */
	final void updateListView() {

		listView.setHeaderVisible(true);

		if (currentTab == 1) {
			if (unusedList != null && unusedList.size() > 0) {
				noDataLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				hongbaoAdapter.setDataList(unusedList, 1);
				listView.setAdapter(hongbaoAdapter);
				if (unusedList.size() < Integer.parseInt(pageSize)) {
					listView.setFooterVisible(false);
				} else {
					listView.setFooterVisible(true);
				}
			} else {
				unusedNoText.setVisibility(View.GONE);
				listView.setFooterVisible(false);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} else if (currentTab == 2) {
			if (usedList != null && usedList.size() > 0) {
				noDataLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				hongbaoAdapter.setDataList(usedList, 2);
				listView.setAdapter(hongbaoAdapter);
				if (usedList.size() < Integer.parseInt(pageSize)) {
					listView.setFooterVisible(false);
				} else {
					listView.setFooterVisible(true);
				}
			} else {
				usedNoText.setVisibility(View.GONE);
				listView.setFooterVisible(false);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}

		// Restores the scroll spot saved for a load-more, then the refresh and load-more
		// indicators are stopped.
		if (needScrollRestore) {
			listView.setSelectionFromTop(scrollPosition, scrollOffset);
			needScrollRestore = false;
		}

		stopListRefresh();
	}

	private void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Pull-to-refresh reloads the balance, clears the adapter so old rows vanish, and reloads page
	 * 0 of the current tab.
	 */
	@Override
	public void onRefresh() {

		loadAmount();
		listView.setFooterVisible(true);
		hongbaoAdapter.setDataList(null, currentTab);
		if (currentTab == 1) {
			isUsedTab = false;
			isUnusedTab = true;
		} else {
			isUsedTab = true;
			isUnusedTab = false;
		}
		loadHongbaoList(true, currentTab);
	}

	/**
	 * Advances pageNo and fetches the next page only while it stays below totalPages. With
	 * totalPages 3, pageNo 1 becomes 2 and loads, while pageNo 2 becomes 3 and only hides the
	 * footer.
	 */
	@Override
	public void onLoadMore() {

		int pageNoInt = Integer.parseInt(pageNo);
		pageNoInt++;
		pageNo = String.valueOf(pageNoInt);
		if (pageNoInt < totalPages) {
			loadHongbaoList(false, currentTab);
			needScrollRestore = true;
		} else {
			listView.setFooterVisible(false);
		}

	}

	/**
	 * Tab switch: sets currentTab, clears the adapter, reloads page 0 and the balance, and swaps
	 * the two backgrounds so the chosen tab looks selected.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.unused_hongbao:
			loadAmount();

			currentTab = 1;
			hongbaoAdapter.setDataList(null, currentTab);
			isUsedTab = false;
			isUnusedTab = true;
			loadHongbaoList(true, currentTab);

			usedLayout
					.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
			unusedLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
			break;
		case R.id.used_hongbao:
			loadAmount();
			currentTab = 2;
			hongbaoAdapter.setDataList(null, currentTab);
			isUsedTab = true;
			isUnusedTab = false;
			loadHongbaoList(true, currentTab);

			usedLayout.setBackgroundResource(R.drawable.order_ticket_pay_btn);
			unusedLayout
					.setBackgroundResource(R.drawable.order_ticket_nopay_btn);
			break;

		}
	}

	/**
	 * initView has to run before loadHongbaoList, because the offline path of loadHongbaoList uses
	 * listView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_hongbao_activity_new);
		currentTab = 1;
		initView();

		isUsedTab = true;
		isUnusedTab = true;

		loadHongbaoList(true, 1);
		loadAmount();

	}
}
