/*
 * Pauses the banner's auto-flow while a finger is down or moving, and restarts it on release or
 * cancel.
 */
package com.ralsarex.lejia.discover;

import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.framework.view.viewflow.ViewFlow;

/**
 * 手指按住轮播图时停止自动翻页，松开后继续
 */
class BannerTouchListener implements View.OnTouchListener {

	private final DiscoverFragment fragment;
	private final ViewFlow viewFlow;

	BannerTouchListener(DiscoverFragment fragment, ViewFlow viewFlow) {
		this.fragment = fragment;
		this.viewFlow = viewFlow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			viewFlow.stopAutoFlowTimer();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			viewFlow.startAutoFlowTimer();
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the banner still gets it and can be
		// swiped.
		return false;
	}
}
