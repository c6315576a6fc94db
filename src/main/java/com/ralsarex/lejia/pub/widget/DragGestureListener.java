/*
 * Reports a vertical drag to the layout's dragListener once the finger has moved more than
 * dragThreshold from the down point.
 */
package com.ralsarex.lejia.pub.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 纵向拖动超过阈值时通知拖动监听
 */
class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final DragLinearlayout layout;

	DragGestureListener(DragLinearlayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || layout.dragListener == null) {
			return false;
		}
		// Distance is measured from the down point, not per step. With threshold 20, down at 300
		// and the finger now at 330, the distance is 30, so onDrag gets 330 minus statusBarHeight.
		if (Math.abs(e2.getRawY() - e1.getRawY()) > layout.dragThreshold) {
			layout.dragListener.onDrag(e2.getRawY() - layout.statusBarHeight);
			return true;
		}
		return false;
	}
}
