/*
 * Pager listener that keeps the activity's pageIndex equal to the selected page, so the activity
 * knows which image is showing; scroll callbacks do nothing.
 */
package com.ralsarex.lejia.weibaopic;

import android.support.v4.view.ViewPager;

/**
 * 大图翻页时记下当前页
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	private final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
