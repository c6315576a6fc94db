/*
 * Hides the soft keyboard whenever a list leaves the idle scroll state, for touch scrolls and
 * flings alike; onScroll does nothing. It holds only an Activity, so it works with a list on any
 * screen.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * 列表开始滚动时收起软键盘
 */
class SearchScrollListener implements AbsListView.OnScrollListener {

	private final Activity activity;

	SearchScrollListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The hide is skipped if no input method service is returned.
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
