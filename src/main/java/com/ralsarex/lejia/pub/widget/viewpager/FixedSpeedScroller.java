/*
 * A Scroller whose scrolls always last the stored duration, 250 ms unless setScrollDuration
 * changes it, whichever startScroll overload the caller uses.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的翻页滚动
 */
public class FixedSpeedScroller extends Scroller {

	private int duration = 250;

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is ignored in favour of the field.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
