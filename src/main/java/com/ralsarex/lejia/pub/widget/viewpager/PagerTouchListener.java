/*
 * Feeds each touch on the pager to a GestureDetector so taps can be detected, then returns false
 * so the ViewPager still receives the event and handles swiping itself.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸先交给手势识别（识别点击），翻页仍由 ViewPager 处理
 */
class PagerTouchListener implements View.OnTouchListener {

	private final LoopViewPager pager;
	private final GestureDetector gestureDetector;

	PagerTouchListener(LoopViewPager pager, GestureDetector gestureDetector) {
		this.pager = pager;
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}
}
