/*
 * Shows one tab of the user's orders as a pull-to-refresh list that pages in both directions.
 * onActivityCreated builds the list, adapter and listeners, and starts any refresh that was
 * requested before the view existed; loadOrders sends a paged GET whose results OrderQueryCallback
 * handles, while orderList, currentPage and selectedOrder are the state shared with the listener
 * and callback classes.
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

public class OrderYhqAllFragment extends VehicleFragment {
    private View rootView;
    private ListView listView;
    int pageIndex;
    PullToRefreshListView pullToRefreshList;
    /**
     * Lets a caller ask for a refresh before onActivityCreated has built the list; it is cleared
     * once the refresh has started.
     */
    private boolean pendingRefresh;
    /**
     * Page number sent as a string; loadOrders resets it to "0" on refresh.
     */
    String currentPage = "0";
    OrderListAdapter listAdapter;

    ArrayList<OrderContentBean> orderList = new ArrayList<OrderContentBean>();
    OrderContentBean selectedOrder;
    OrderBean orderBean;

    /**
     * Inflates and attaches the "no orders" view only once; later calls see a non-null empty view
     * and do nothing.
     */
    final void showEmptyView() {
        if (pullToRefreshList.getEmptyView() == null) {
            View emptyView = View.inflate(getActivity(), R.layout.empty, null);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
            textView.setText(R.string.no_order);
            pullToRefreshList.setEmptyView(emptyView);
        }

    }

    /**
     * Triggers the list's refresh state, which relies on pullToRefreshList, so it must not run
     * before onActivityCreated.
     */
    public void startRefresh() {
        pullToRefreshList.setRefreshing();
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.order_yhq_all_tab, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pullToRefreshList = (PullToRefreshListView) this.rootView.findViewById(R.id.yhq_list_all);
        // BOTH allows pulling down and pulling up, both handled by OrderRefreshListener.
        pullToRefreshList.setMode(Mode.BOTH);
        listView = pullToRefreshList.getRefreshableView();
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listAdapter = new OrderListAdapter(getActivity());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new OrderItemClickListener(this));

        pullToRefreshList.setOnRefreshListener(new OrderRefreshListener(this));

        if (pendingRefresh) {
            pendingRefresh = false;
            startRefresh();
        }
    }

    /**
     * With refresh true it starts again from page 0; otherwise it asks for currentPage, 15 orders
     * at a time, filtered by commodity type "1" and status "0". Without a network nothing is
     * requested.
     */
    final void loadOrders(boolean refresh, boolean showProgress) {

        if (refresh) {
            currentPage = "0";
        }

        OrdersQueryParser orderParser = new OrdersQueryParser();
        Request request = new com.ralsarex.framework.net.fgview.Request();
        request.setMethod(Request.METHOD_GET);
        request.setParser(orderParser);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("commodityType", "1");
        params.put("status", "0");
        params.put("page", currentPage);
        params.put("size", "15");
        request.setUrl("https://app.carservice.example/user/v1/rest/orders");
        request.setParams(params);
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            RequestExecutor executor = new RequestExecutor(getActivity());
            if (!showProgress) {
                executor.setShowProgress(false);
            }
            // Prepared just before execution, after the params are set.
            request.prepare();
            executor.execute(request, new OrderQueryCallback(this));
        }
    }

}
