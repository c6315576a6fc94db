/*
 * LinearLayout that sends every touch event to a GestureDetector built in init with a
 * DragGestureListener holding this layout. init also stores the status bar height and a drag
 * threshold of 45dp in pixels plus 5, which sit in fields next to the listener set through
 * setDragListener.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ralsarex.framework.util.DensityUtils;

import java.lang.reflect.Field;

public class DragLinearlayout extends LinearLayout {

	private GestureDetector gestureDetector;

	public DragLinearlayout(Context context) {
		super(context);
		init();
	}

	public DragLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	int statusBarHeight;

	private void init() {
		statusBarHeight = getStatusBarHeight();
		dragThreshold = DensityUtils.dip2px(getContext(), 45) + 5;
		gestureDetector = new GestureDetector(getContext(),
				new DragGestureListener(this));
	}

	// 获得状态栏的高度
	private final int getStatusBarHeight() {
		try {
			// Reads the status bar dimension id by reflection; any failure is printed and the
			// height falls back to 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resId = (Integer) field.get(obj);
			return getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The result comes only from the detector, and LinearLayout's own touch handling is not
		// called.
		return gestureDetector.onTouchEvent(event);
	}

	DragListener dragListener;
	int dragThreshold;

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

}
