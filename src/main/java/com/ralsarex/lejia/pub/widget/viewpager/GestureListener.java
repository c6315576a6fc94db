/*
 * Turns a single tap on the LoopViewPager into an onItemClick carrying the real position of the
 * current page, mapped through the loop adapter. Nothing is reported without a listener, an
 * adapter or real items.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 轻点一下即为点击当前页
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

	private final LoopViewPager pager;

	GestureListener(LoopViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (pager.itemClickListener != null && pager.loopAdapter != null && pager.loopAdapter.getRealCount() > 0) {
			pager.itemClickListener.onItemClick(pager.loopAdapter.getRealPosition(pager.getCurrentItem()));
		}
		// Returning false leaves the tap unconsumed.
		return false;
	}
}
