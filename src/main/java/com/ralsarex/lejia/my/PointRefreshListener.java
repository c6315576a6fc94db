/*
 * Pull-to-refresh callbacks for the points list. A pull down sets the activity's page field to -1
 * and then calls loadRecords. A pull up calls loadRecords with the page left as it is.
 */
package com.ralsarex.lejia.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 积分记录：下拉从第一页重新加载，上拉加载下一页
 */
class PointRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final MyPointActivity activity;

	PointRefreshListener(MyPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = -1;
		activity.loadRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadRecords();
	}
}
