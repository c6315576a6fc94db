/*
 * Forwards the unpaid list's pull gestures to the fragment's loadOrders; it is typed on
 * SwipeListView, matching that fragment's swipeable list, and both calls keep the loading dialog
 * hidden.
 */
package com.ralsarex.lejia.order;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralsarex.lejia.my.SwipeListView;

/**
 * 下拉从第一页重新加载，上拉加载下一页；都不显示加载框
 */
class UnpayRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeListView> {

	private final OrderYhqUnPayFragment fragment;

	UnpayRefreshListener(OrderYhqUnPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		fragment.loadOrders(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		fragment.loadOrders(false, false);
	}
}
