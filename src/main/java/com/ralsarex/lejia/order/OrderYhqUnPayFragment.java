/*
 * Unpaid-orders tab that queries commodityType "1" with status "1" in pages of 15. The list is a
 * swipeable list wrapped in a pull-to-refresh view that allows pulling from both ends. Each row
 * has a right-side area whose clicks go to OrderAdapterListener. showCancelDialog asks for
 * confirmation for the order at a given position, and DeleteConfirmListener receives that order.
 * deleteOrder sends a DELETE for the order's line item, and DeleteOrderCallback gets both the
 * fragment and the order. Order loading follows the same refresh path as the other tabs, through
 * UnpayRefreshListener, loadOrders and UnpayOrdersCallback.
 */
package com.ralsarex.lejia.order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.my.SwipeListView;
import com.ralsarex.lejia.order.dataparser.OrdersQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * unpay tab
 */
public class OrderYhqUnPayFragment extends VehicleFragment {
	
	private View rootView;
	
	int totalCount;
	
	SwipeListView swipeListView;
	
	PullToRefreshSwipteListView pullListView;
	
	OrderBean orderBean;
	
	OrderListAdapter adapter;
	
	/**
	 * Page number as a string for the query. Only a refresh in loadOrders changes it here, by
	 * resetting it to "0".
	 */
	String page = "0";
	
	/**
	 * Page size sent as the "size" parameter. The same value of 15 is used by the other order
	 * tabs.
	 */
	private String pageSize="15";
	
	OrderContentBean selectedOrder;
	
	Dialog cancelDialog;
	
	ArrayList<OrderContentBean> orders = new ArrayList<OrderContentBean>();
	
	/**
	 * The position must index an entry in orders, because orders.get throws otherwise. The dialog
	 * closes on an outside touch and is stored in the package-visible cancelDialog field. The
	 * confirm button receives the selected order, and the cancel button receives only the
	 * fragment.
	 */
	void showCancelDialog(int position){
		final OrderContentBean lContentBean = orders.get(position);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.cancel_dialog_tip, null, false);
		cancelDialog = new Dialog(getActivity(), R.style.dialog_tip);
		cancelDialog.setCanceledOnTouchOutside(true);
		cancelDialog.setContentView(view);
		// The dialog is shown before its texts are set; the TextViews already exist in the
		// inflated view, so filling them afterwards still works.
		cancelDialog.show();
		TextView content = (TextView) view.findViewById(R.id.cancel_content);
		TextView commit = (TextView) view.findViewById(R.id.commit_btn);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_btn);
		
		// The confirmation prompt asking whether to delete this order is a hard-coded string, not
		// a resource.
		content.setText("请确认是否删除该订单");
		cancel.setText(R.string.dialog_delete_cancel);
		commit.setText(R.string.dialog_delete_ok);
		commit.setOnClickListener(new DeleteConfirmListener(OrderYhqUnPayFragment.this, lContentBean));
		cancel.setOnClickListener(new CancelDialogListener(OrderYhqUnPayFragment.this));
	}
	
	/**
	 * Appends the order's lineitemId to the path and sends a DELETE. No parser is attached, and
	 * DeleteOrderCallback receives the same order object. When offline, nothing is sent.
	 */
	void deleteOrder(OrderContentBean orderContentBean){
		Request request = new Request();
		request.setUrl("https://api.carapp.example/user/v1/rest/orders/" + orderContentBean.getLineitemId() + "/delete");
		request.setMethod(Request.METHOD_DELETE);
		if(CommonUtils.isNetworkAvailable(getActivity())){
			RequestExecutor lExecutor = new RequestExecutor(getActivity());
			lExecutor.execute(request, new DeleteOrderCallback(OrderYhqUnPayFragment.this, orderContentBean));
		}
	}
	
	/**
	 * isRefresh true restarts at page "0", and isShowLoading false turns the progress dialog off.
	 * The request is skipped entirely when no network is available.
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
		param.put("status", "1");
		param.put("page", page);
		param.put("size", pageSize);
		request.setUrl("https://api.carapp.example/user/v1/rest/orders");
		request.setParams(param);
		if(CommonUtils.isNetworkAvailable(getActivity())){
			RequestExecutor lExecutor = new RequestExecutor(getActivity());
			if(!isShowLoading){
				lExecutor.setShowProgress(false);
			}
			lExecutor.execute(request, new UnpayOrdersCallback(OrderYhqUnPayFragment.this));
		}
	}
	
	/**
	 * Creates the "no order" empty view on the first call only. Afterwards getEmptyView is
	 * non-null and the method does nothing.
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
		// attachToRoot is false because the returned view is attached by the fragment framework.
		rootView = inflater.inflate(R.layout.order_yhq_unpay_tab, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PullToRefreshSwipteListView) rootView.findViewById(R.id.yhq_list_unpay);
		// Mode.BOTH allows pulling from either end, unlike the other order tabs, which only allow
		// pull-down.
		pullListView.setMode(Mode.BOTH);
		swipeListView = pullListView.getRefreshableView();
		swipeListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new OrderListAdapter(getActivity());
		// The adapter gets the swipe list's right-view width. Clicks in that right-side area are
		// routed to OrderAdapterListener.
		adapter.setRightWidth(swipeListView.getRightViewWidth());
		adapter.setOnRightClickListener(new OrderAdapterListener(OrderYhqUnPayFragment.this));
		swipeListView.setAdapter(adapter);
		swipeListView.setOnItemClickListener(new UnpayItemClickListener(OrderYhqUnPayFragment.this));
		pullListView.setOnRefreshListener(new UnpayRefreshListener(OrderYhqUnPayFragment.this));
		// Starts the first load by setting the list to refreshing, after the adapter and listeners
		// are in place.
		refresh();
	}
	

}
