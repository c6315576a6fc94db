/*
 * Records the list's first visible row and that row's top offset on OrderYuYueActivity.
 */
package com.ralsarex.lejia.order;

import android.view.View;
import android.widget.AbsListView;

/**
 * 记下列表停下时的位置，加载下一页后回到这里
 */
class OrderYuYueScrollListener implements AbsListView.OnScrollListener {

	private final OrderYuYueActivity activity;

	OrderYuYueScrollListener(OrderYuYueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The row index is saved only when scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.savedPosition = view.getFirstVisiblePosition();
		}
		// The offset is saved on every state change. It is the first child's top in pixels, or
		// zero when the list has no children.
		View first = view.getChildAt(0);
		activity.savedOffset = first == null ? 0 : first.getTop();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
