/*
 * Pull-down on the oil-card cashback list reloads from the first page; pull-up loads the next
 * page.
 */
package com.ralsarex.lejia.my;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 油卡返利记录：下拉从第一页重新加载，上拉加载下一页
 */
class FanliRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

	private final MyOilFanliCardActivity activity;

	FanliRefreshListener(MyOilFanliCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Reset to -1 before loading; the response listener clears old records only when pageIndex
		// is 0 and steps the index back by one on failure.
		activity.pageIndex = -1;
		activity.loadRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// pageIndex is left as it is here; loadRecords decides which page is requested.
		activity.loadRecords();
	}
}
