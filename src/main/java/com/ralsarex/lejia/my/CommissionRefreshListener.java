/*
 * Pull-down on the commission list reloads all records through the activity; pull-up does nothing.
 */
package com.ralsarex.lejia.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 我的返佣下拉刷新：重新查询返佣记录
 */
class CommissionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final CommissionActivity activity;

	CommissionRefreshListener(CommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.queryCommission();
	}

	/**
	 * Pull-up has no action.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
