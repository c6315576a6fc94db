/*
 * When the answer list stops scrolling, saves the first visible position and that row's top, in
 * pixels, into the activity.
 */
package com.ralsarex.lejia.question;

import android.view.View;
import android.widget.AbsListView;

/**
 * 停止滚动时记下列表位置，加载更多后回到这里
 */
class AnswerScrollListener implements AbsListView.OnScrollListener {

	private final QuestionDetailActivity activity;

	AnswerScrollListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			activity.scrollPosition = view.getFirstVisiblePosition();
			View first = view.getChildAt(0);
			// The top is zero or negative when the row is partly scrolled off; with no child the
			// offset falls back to 0.
			activity.scrollOffset = first == null ? 0 : first.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
