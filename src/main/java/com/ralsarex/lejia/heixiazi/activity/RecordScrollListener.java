/*
 * Each time scrolling stops, records the first visible position and its pixel offset so the
 * activity can restore them after a page load.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * 停止滚动时记下列表位置，加载更多后回到这里
 */
class RecordScrollListener implements AbsListView.OnScrollListener {

	private final CarGuardRecordActivity activity;

	RecordScrollListener(CarGuardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.savedPosition = view.getFirstVisiblePosition();
			View first = view.getChildAt(0);
			// getChildAt(0) is null when no rows are shown, so the offset falls back to 0.
			activity.savedTop = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
