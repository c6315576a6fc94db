/*
 * A ViewPager whose intercept step catches IllegalArgumentException from the base class, prints it
 * and returns false, so the event is not intercepted.
 */
package com.ralsarex.lejia.weibaopic;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
