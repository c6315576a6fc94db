/*
 * Order tab that queries commodityType "1" with status "2" in pages of 15 and shows the results in
 * a pull-down-only list. onActivityCreated wires the list, adapter, item-click and refresh
 * listeners, then calls refresh to put the list into its refreshing state. loadOrders sends the
 * query, and PayOrdersCallback receives the response. The helpers all receive this fragment, and
 * the state they can use (page, orders, orderBean, totalCount, selectedOrder, adapter) is
 * package-visible.
 */
package com.ralsarex.lejia.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.order.dataparser.OrdersQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderYhqPayFragment extends VehicleFragment {
	
	private View rootView;
	
	int totalCount;
	
	private ListView listView;
	
	PullToRefreshListView pullListView;
	
	OrderBean orderBean;
	
	OrderListAdapter adapter;
	
	/**
	 * Kept as text because it goes straight into the query map. loadOrders resets it to "0" on
	 * refresh, and nothing in this class advances it.
	 */
	String page = "0";
	
	OrderContentBean selectedOrder;
	
	ArrayList<OrderContentBean> orders = new ArrayList<OrderContentBean>();
	
	/**
	 * isRefresh true restarts from page "0", and isShowLoading false hides the progress dialog.
	 * When offline, the method returns without sending a request, so no callback runs.
	 */
	final void loadOrders(boolean isRefresh,final boolean isShowLoading){
		if(isRefresh){
			page = "0";
		}
		OrdersQueryParser lQueryParser = new OrdersQueryParser();
		Request request = new Request();
		request.setMethod(Request.METHOD_GET);
		request.setParser(lQueryParser);
		HashMap<String, String> param = new HashMap<String,String>();
		param.put("commodityType", "1");
		param.put("status", "2");
		param.put("page", page);
		param.put("size", "15");
		request.setUrl("https://api.carapp.example/user/v1/rest/orders");
		request.setParams(param);
		if(CommonUtils.isNetworkAvailable(getActivity())){
			RequestExecutor lExecutor = new RequestExecutor(getActivity());
			if(!isShowLoading){
				lExecutor.setShowProgress(false);
			}
			lExecutor.execute(request, new PayOrdersCallback(OrderYhqPayFragment.this));
		}
	}
	
	/**
	 * Installs the "no order" empty view only on the first call. Later calls find a non-null empty
	 * view and skip inflation, so it is never created twice.
	 */
	final void updateEmptyView(){
		if(pullListView.getEmptyView()==null){
			View lEmtyView = View.inflate(getActivity(), R.layout.empty, null);
			((TextView)lEmtyView.findViewById(R.id.tv_no)).setText(R.string.no_order);
			pullListView.setEmptyView(lEmtyView);
		}
	}
	
	public void refresh(){
		pullListView.setRefreshing();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		rootView = inflater.inflate(R.layout.order_yhq_pay_tab, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here rather than in onCreateView, which relies on rootView having
		// been set there first.
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.yhq_list_pay);
		// PULL_FROM_START together with disabling pull-load restricts this list to pull-down
		// refresh, with no load-more gesture.
		pullListView.setMode(Mode.PULL_FROM_START);
		pullListView.setPullLoadEnabled(false);
		listView = pullListView.getRefreshableView();
		adapter = new OrderListAdapter(getActivity());
		listView.setAdapter(adapter);
		// A transparent selector removes the default highlight when a row is pressed.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setOnItemClickListener(new PayItemClickListener(OrderYhqPayFragment.this));
		pullListView.setOnRefreshListener(new PayRefreshListener(OrderYhqPayFragment.this));
		// The first load is triggered here, by putting the list into its refreshing state.
		refresh();
	}
	

}
