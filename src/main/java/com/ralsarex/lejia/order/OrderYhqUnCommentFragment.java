/*
 * Order tab for commodityType "1" with status "3", shown 15 per page in a pull-down-only list.
 * onActivityCreated builds the list and its adapter, attaches UnCommentItemClickListener and
 * UnCommentRefreshListener, then calls refresh to enter the refreshing state. loadOrders issues
 * the GET, and UnCommentOrdersCallback receives the response. Paging position, loaded orders and
 * the selected order live in package-visible fields, and the helpers are given this fragment.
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

public class OrderYhqUnCommentFragment extends VehicleFragment {
	
	private View rootView;
	
	int totalCount;
	
	private ListView listView;
	
	PullToRefreshListView pullListView;
	
	OrderBean orderBean;
	
	OrderListAdapter adapter;
	
	/**
	 * Holds the page number as a string for the query map. A refresh in loadOrders sets it back to
	 * "0", and no code in this class increments it.
	 */
	String page = "0";
	
	OrderContentBean selectedOrder;
	
	ArrayList<OrderContentBean> orders = new ArrayList<OrderContentBean>();
	
	/**
	 * Resets to page "0" when isRefresh is true, and turns the progress dialog off when
	 * isShowLoading is false. Without a network, no request is made and no callback is invoked.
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
		// Status "3" is the only query value that differs from the paid tab's request.
		param.put("status", "3");
		param.put("page", page);
		param.put("size", "15");
		request.setUrl("https://api.carapp.example/user/v1/rest/orders");
		request.setParams(param);
		if(CommonUtils.isNetworkAvailable(getActivity())){
			RequestExecutor lExecutor = new RequestExecutor(getActivity());
			if(!isShowLoading){
				lExecutor.setShowProgress(false);
			}
			lExecutor.execute(request, new UnCommentOrdersCallback(OrderYhqUnCommentFragment.this));
		}
	}
	
	/**
	 * Adds the "no order" empty view lazily, once. A second call sees getEmptyView already set and
	 * returns without inflating again.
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
		// Inflated with attachToRoot false; the fragment manager adds the returned view to the
		// container.
		rootView = inflater.inflate(R.layout.order_yhq_uncomment_tab, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// rootView from onCreateView must exist before this runs, which the fragment lifecycle
		// order guarantees.
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.yhq_list_uncomment);
		// Pull-down refresh only: load-more is disabled, so the list never asks for a next page by
		// pulling up.
		pullListView.setMode(Mode.PULL_FROM_START);
		pullListView.setPullLoadEnabled(false);
		listView = pullListView.getRefreshableView();
		adapter = new OrderListAdapter(getActivity());
		listView.setAdapter(adapter);
		// A transparent selector hides the default row press highlight.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setOnItemClickListener(new UnCommentItemClickListener(OrderYhqUnCommentFragment.this));
		pullListView.setOnRefreshListener(new UnCommentRefreshListener(OrderYhqUnCommentFragment.this));
		// Puts the list into the refreshing state, which starts the first load.
		refresh();
	}
	

}
