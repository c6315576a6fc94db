/*
 * Reports a scroll as handled only when it moves more vertically than horizontally; for example,
 * distanceX 30 with distanceY 10 returns false, while equal distances also return false.
 */
package com.ralsarex.lejia.hjb.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 只有竖向滑动多于横向时才由滚动视图拦截，横向滑动留给里面的轮播图
 */
public class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

	public HorizontalGestureListener(ScrollViewHorizonConflict scrollView) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
