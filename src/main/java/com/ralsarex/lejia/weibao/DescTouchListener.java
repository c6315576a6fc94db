/*
 * Stops the outer ScrollView from taking over drags that start in the remark box. While a gesture
 * runs, the parent is asked not to intercept; the request is lifted when the finger lifts or the
 * gesture is cancelled. Returning false keeps the edit box's own handling.
 */
package com.ralsarex.lejia.weibao;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 在备注框里拖动时由备注框自己滚动，不让外层页面接管
 */
class DescTouchListener implements View.OnTouchListener {

	private final WBOrderSubmitActivity activity;
	private final ScrollView scrollView;

	DescTouchListener(WBOrderSubmitActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			scrollView.requestDisallowInterceptTouchEvent(false);
		} else {
			scrollView.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}
}
