/*
 * Ease-out interpolator for page scrolls.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.view.animation.Interpolator;

/**
 * 翻页滚动的插值：先快后慢
 */
class ScrollerCallback implements Interpolator {

	private final LoopViewPager pager;

	ScrollerCallback(LoopViewPager pager) {
		this.pager = pager;
	}

	@Override
	public float getInterpolation(float t) {
		// Computes (t−1)^5 + 1: this is 0 at t=0, 0.96875 at t=0.5 and 1 at t=1, so most of the
		// distance is covered early.
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
