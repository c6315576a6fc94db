/*
 * Calls setPosition with the first visible position only when scrolling settles to idle. onScroll
 * is empty, so positions passed during a fling or drag are not recorded.
 */
package com.ralsarex.lejia.my;

import android.widget.AbsListView;

/**
 * 红包券列表滚动时记下第一项的位置
 */
class ScrollListener implements AbsListView.OnScrollListener {

	private final WashCardRedPackFragment fragment;

	ScrollListener(WashCardRedPackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			fragment.setPosition(view.getFirstVisiblePosition());
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
