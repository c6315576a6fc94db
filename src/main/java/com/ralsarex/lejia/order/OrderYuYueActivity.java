/*
 * Lists the user's orders with commodityType 2 in a pull-to-refresh XListView, fetched 15 per
 * page. Each resume reloads from page 0 with progress shown, and pulling down reloads page 0
 * without it. Loading more advances pageNo while the next page is below totalPages. The response
 * goes to OrderYuYueResponseCallback, scrolling to OrderYuYueScrollListener and item taps to
 * OrderYuYueItemClickListener, each built with this activity. updateList rebinds the adapter to
 * orders, and restorePage steps the page back.
 */
package com.ralsarex.lejia.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AbsListView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.order.dataparser.OrdersQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderYuYueActivity extends VehicleActivity implements
		XListViewListener {
	/**
	 * Zero-based page index, kept as a string and put straight into the request parameters. It is
	 * parsed with Integer.parseInt when stepped, so it must stay numeric.
	 */
	String pageNo = "0";
	String selectedId;
	XListView listView;
	/**
	 * Set once a load-more request has been sent. updateList reads it to restore the scroll
	 * position, and restorePage reads it to decide whether to step back.
	 */
	private boolean loadingMore = false;
	int savedPosition, savedOffset;
	ArrayList<OrderContentBean> orders;
	OrderBean order;
	int totalPages;
	private OrderYuYueAdapter adapter;
	private AbsListView.OnScrollListener scrollListener = new OrderYuYueScrollListener(
			this);

	private void loadOrders(final boolean isClearAll,
			final boolean ifNeedFooter) {
		// A full reload resets to page 0, while a load-more call sends pageNo as onLoadMore has
		// already advanced it.
		if (isClearAll) {
			pageNo = "0";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageNo);
		params.put("size", "15");
		OrdersQueryParser parser = new OrdersQueryParser();
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setParser(parser);
		params.put("commodityType", "2");
		request.setUrl("https://app.carservice.example/user/v1/rest/orders");
		request.setParams(params);
		// With no network nothing is sent and no callback runs, and this method does not stop the
		// list's refresh or load-more indicator.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			// ifNeedFooter only decides whether the executor shows its progress display; it does
			// not touch the list footer.
			if (!ifNeedFooter) {
				executor.setShowProgress(false);
			}
			executor.execute(request, new OrderYuYueResponseCallback(this));
		}
	}

	final void showEmptyView() {
		CommonUtils.showEmptyView(this, listView, this.getResources()
				.getString(R.string.has_no_order));
	}

	/**
	 * 加载更多的请求失败时页码退回，下次仍请求这一页
	 */
	final void restorePage() {
		// Steps back only after a load-more, and never below page 0: "3" becomes "2".
		if (loadingMore && !"0".equals(pageNo)) {
			loadingMore = false;
			pageNo = String.valueOf(Integer.parseInt(pageNo) - 1);
		}
	}

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		listView.setFooterVisible(true);
		loadOrders(true, false);
	}

	@Override
	public void onLoadMore() {
		if (!CommonUtils.isNetworkAvailable(this)) {
			stopLoading();
			return;
		}
		int currentPage = Integer.parseInt(pageNo);
		// pageNo is advanced before the bound check. With totalPages 3, going from "1" requests
		// page 2. Going from "2" gives 3, which is not below 3, so no request is sent and the
		// footer is hidden.
		pageNo = String.valueOf(currentPage + 1);
		if ((currentPage + 1) < totalPages) {
			loadOrders(false, false);
			// totalPages starts at 0, so load-more sends nothing until it has been set.
			loadingMore = true;
		} else {
			listView.setFooterVisible(false);
		}
	}

	public void initViews() {
		VehicleApp.getInstance().addFinishActivity(this);
		listView = (XListView) findViewById(R.id.order_yuyue_list);
		listView.initFooter(2);
		listView.setPullLoadEnable(true);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		orders = new ArrayList<OrderContentBean>();
		adapter = new OrderYuYueAdapter(this);
		listView.setOnItemClickListener(new OrderYuYueItemClickListener(this));
	}

	public void updateList() {
		// 打开下拉头
		listView.setHeaderVisible(true);
		adapter.setData(orders);
		listView.setAdapter(adapter);
		// Fewer rows than one page of 15 is taken to mean there is no further page, so the footer
		// is hidden.
		if (adapter.getCount() < 15) {
			listView.setFooterVisible(false);
		} else {
			listView.setFooterVisible(true);
		}
		if (loadingMore) {
			// Setting the adapter again resets the scroll to the top, so after a load-more the
			// saved position and offset are applied.
			listView.setSelectionFromTop(savedPosition, savedOffset);
			loadingMore = false;
		}
		stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yuyue);
		super.initTop();
		setTitle(R.string.order_yuyue);
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reloads with progress shown. isClearAll true restarts from page 0.
		loadOrders(true, true);
	}

}
