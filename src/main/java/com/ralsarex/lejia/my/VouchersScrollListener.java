/*
 * Records the list's scroll position each time scrolling stops.
 */
package com.ralsarex.lejia.my;

import android.view.View;
import android.widget.AbsListView;

/**
 * 优惠券列表停止滚动时记下位置，加载更多后回到这里
 */
class VouchersScrollListener implements AbsListView.OnScrollListener {

	private final MyVouchersActivity activity;

	VouchersScrollListener(MyVouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.savedPosition = view.getFirstVisiblePosition();
			// The offset is the first visible row's top, which is negative when that row is partly
			// scrolled off. An empty list gives 0.
			View first = view.getChildAt(0);
			activity.savedOffset = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
