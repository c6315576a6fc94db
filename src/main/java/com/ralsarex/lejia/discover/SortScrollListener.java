/*
 * Saves the sort list's first visible row and its top offset in the activity each time scrolling
 * comes to rest, so the position can be restored after more rows load.
 */
package com.ralsarex.lejia.discover;

import android.view.View;
import android.widget.AbsListView;

/**
 * 停止滚动时记下列表位置，加载更多后回到这里
 */
class SortScrollListener implements AbsListView.OnScrollListener {

	private final DiscorSortListActivity activity;

	SortScrollListener(DiscorSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.firstVisiblePosition = view.getFirstVisiblePosition();
			View first = view.getChildAt(0);
			// An empty list has no child and gives offset 0; otherwise the value is the row's top
			// in pixels, negative when the row is partly scrolled above the list.
			activity.topOffset = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
