/*
 * Watches the shop pager's scroll state. While a swipe is dragging or settling it asks the parent
 * not to intercept touches, and at idle it lets the parent intercept again.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * 左右翻商铺页时，不让外层的滚动容器抢走触摸事件
 */
class FlowScrollListener implements ViewPager.OnPageChangeListener {

	private final HomeFragment4 fragment;

	FlowScrollListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// A detached view has no parent, so nothing is sent then.
		if (fragment.flowView.getParent() != null) {
			fragment.flowView.getParent().requestDisallowInterceptTouchEvent(state != ViewPager.SCROLL_STATE_IDLE);
		}
	}
}
