/*
 * Connects the pull-to-refresh list of OrderYhqAllFragment to its loadOrders. Pulling down passes
 * true, pulling up passes false, and both pass false as the second argument.
 */
package com.ralsarex.lejia.order;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉从第一页重新加载，上拉加载下一页；都不显示加载框
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final OrderYhqAllFragment fragment;

	OrderRefreshListener(OrderYhqAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadOrders(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadOrders(false, false);
	}
}
