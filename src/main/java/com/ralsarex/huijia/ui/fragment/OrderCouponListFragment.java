/*
 * Shows a paged list of coupon orders for one status, wiring an OrderCouponAdapter to an
 * OrderListPresenter that this fragment is attached to as view. The status travels through the
 * fragment arguments from newInstance to onCreate and is passed to every first-page and next-page
 * load. Confirmed deletions from the adapter go to presenter.deleteOrder, and row taps open
 * OrderCouponDetailActivity. Login and logout events trigger a reload.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ralsarex.huijia.bean.OrderListVO;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.ui.activity.OrderCouponDetailActivity;
import com.ralsarex.huijia.ui.presenter.OrderListPresenter;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class OrderCouponListFragment extends ListFragment implements
        OrderListPresenter.OrderListView, OnItemClickListener {

    private OrderListPresenter presenter;
    private OrderCouponAdapter adapter;

    private int orderStatus;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return getCouponAdapter();
    }


    public static OrderCouponListFragment newInstance(int mOrderStatus) {

        OrderCouponListFragment fragment = new OrderCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", mOrderStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    protected BaseRecyclerAdapter2 getCouponAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new OrderListPresenter();
        presenter.attach(this);

        adapter = new OrderCouponAdapter();
        adapter.setOnItemClickListener(this);
        // Order ids from the row's delete dialog go straight to the presenter; this callback does
        // not change the adapter's data itself.
        adapter.setDeleteListener(new StringCallback() {
            @Override
            public void onResult(String data) {
                presenter.deleteOrder(data);
            }
        });

        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line fails.
        orderStatus = getArguments().getInt("order_status");
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        showLoading();
        onRefresh();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // A first-page load is started, and then null is passed to the adapter's setData at once,
        // without waiting for that load to return.
        onRefresh();
        showOrders(null);
    }

    @Override
    public void onItemClick(int position) {

        OrderListVO orderListVO = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), OrderCouponDetailActivity.class);
        intent.putExtra("id", orderListVO.getOrderId());
        HuijiaUtils.startActivity(getActivity(), intent);
    }


    @Override
    public void showOrders(ArrayList<OrderListVO> list) {
        adapter.setData(list);
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage(orderStatus);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(orderStatus);
    }

    @Override
    public int getOrderStatus() {
        // Returns the constant 1, whereas page loads use the orderStatus argument.
        return 1;
    }

}
