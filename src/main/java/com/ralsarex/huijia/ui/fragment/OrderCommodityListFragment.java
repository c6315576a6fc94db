/*
 * Shows a paged list of product orders for one status. newInstance stores the status in the
 * fragment arguments, and onCreate reads it back and creates the adapter and an OrderListPresenter
 * attached to this fragment as its view. Refresh and load-more ask the presenter for the first or
 * next page of that status, and the presenter delivers rows through showOrders. Tapping a row
 * opens OrderCommodityDetailActivity with the row's order id.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ralsarex.huijia.bean.OrderListVO;
import com.ralsarex.huijia.ui.activity.OrderCommodityDetailActivity;
import com.ralsarex.huijia.ui.presenter.OrderListPresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

public class OrderCommodityListFragment extends ListFragment implements
        OrderListPresenter.OrderListView, OnItemClickListener {

    private OrderCommodityAdapter adapter;
    private OrderListPresenter presenter;
    private int orderStatus;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Returns null until onCreate has created the adapter.
        return getCommodityAdapter();
    }

    public static OrderCommodityListFragment newInstance(int mOrderStatus) {

        OrderCommodityListFragment fragment = new OrderCommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", mOrderStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new OrderCommodityAdapter();
        adapter.setOnItemClickListener(this);

        presenter = new OrderListPresenter();
        presenter.attach(this);

        // Requires the arguments set by newInstance; a fragment built without them gets null from
        // getArguments() and fails here.
        orderStatus = getArguments().getInt("order_status");
    }

    @Override
    public void onItemClick(int position) {

        OrderListVO orderListVO = adapter.getItem(position);

        Intent intent = new Intent(getActivity(), OrderCommodityDetailActivity.class);
        intent.putExtra("id", orderListVO.getOrderId());

        startIntent(intent);
    }

    protected BaseRecyclerAdapter getCommodityAdapter() {
        return adapter;
    }


    @Override
    public void showOrders(ArrayList<OrderListVO> list) {
        adapter.setData(list);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(orderStatus);
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage(orderStatus);
    }

    @Override
    public int getOrderStatus() {
        // Returns the constant 3, independent of the orderStatus argument used when loading pages.
        return 3;
    }
}
