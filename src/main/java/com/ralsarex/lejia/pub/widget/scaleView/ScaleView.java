/*
 * An ImageView that pinch-zooms by setting its own view scale, clamped to 1x–4x, and keeps
 * two-finger gestures from reaching the normal click handling.
 */
package com.ralsarex.lejia.pub.widget.scaleView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可以双指缩放的图片
 */
public class ScaleView extends ImageView {

	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;

	private final ScaleGestureDetector detector;
	private float scale = 1f;

	public ScaleView(Context context) {
		this(context, null);
	}

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector d) {
						// Multiplies the running scale by this step's factor, then clamps it: at
						// 3.0 with a factor of 1.5, the result 4.5 becomes 4.0.
						scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
						setScaleX(scale);
						setScaleY(scale);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector is fed every event, including single-finger ones, so it sees the down that
		// starts a gesture.
		detector.onTouchEvent(event);
		// 两指缩放时不当作点击
		if (event.getPointerCount() > 1 || detector.isInProgress()) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
