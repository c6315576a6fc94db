/*
 * Drives paging of the goods list screen through the activity's shared page counter. QueryCallback
 * reads and adjusts that counter when each page arrives or fails.
 */
package com.ralsarex.lejia.lejiaquan;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉从第一页重新加载，上拉加载下一页
 */
class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final LejiaquanListActivity activity;

	ListRefreshListener(LejiaquanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Set to -1 before loading, so the reload starts over. QueryCallback clears the list only
		// when page is 0.
		activity.page = -1;
		activity.loadGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Calls loadGoods with page left at its last value.
		activity.loadGoods();
	}
}
