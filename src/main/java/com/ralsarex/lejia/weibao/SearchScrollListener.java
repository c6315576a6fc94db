/*
 * Keeps WBStoreSearchActivity's scrollState current on every state change. When the list comes to
 * rest, it also saves the first visible position and its top offset for restoring after a page
 * load.
 */
package com.ralsarex.lejia.weibao;

import android.view.View;
import android.widget.AbsListView;

/**
 * 记下列表的滚动状态与位置，加载更多后回到这里
 */
class SearchScrollListener implements AbsListView.OnScrollListener {

	private final WBStoreSearchActivity activity;

	SearchScrollListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.scrollState = scrollState;
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.savedFirstPosition = view.getFirstVisiblePosition();
			View first = view.getChildAt(0);
			// No child at index 0 means the list is empty, so the offset is 0.
			activity.savedOffset = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
