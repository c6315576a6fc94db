/*
 * Remembers the list position when scrolling stops, so a load-more can return to it.
 */
package com.ralsarex.lejia.cooperation;

import android.view.View;
import android.widget.AbsListView;

/**
 * 停止滚动时记下列表位置，加载更多后回到这里
 */
class ScrollListener implements AbsListView.OnScrollListener {

	private final ZhongShiyouListActivity activity;

	ScrollListener(ZhongShiyouListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.listPosition = view.getFirstVisiblePosition();
			// With no children, as in an empty list, there is no first view, so the offset falls
			// back to 0.
			View first = view.getChildAt(0);
			activity.listOffset = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
