/*
 * Maps the two pull gestures to message loads. Each one updates the activity's page and flag
 * before calling loadMessages.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralsarex.lejia.my.SwipeListView;

/**
 * 下拉刷新第一页，上拉加载下一页
 */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeListView> {

	private final MessageActivity activity;

	MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		activity.isRefreshing = true;
		// Pages start at 1, so a refresh always asks for the first page.
		activity.page = 1;
		activity.loadMessages(activity.page);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		activity.isRefreshing = false;
		// page is incremented before loading, so the next page after a refresh is 2.
		activity.page++;
		activity.loadMessages(activity.page);
	}
}
