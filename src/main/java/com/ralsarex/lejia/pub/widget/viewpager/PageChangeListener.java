/*
 * Forwards ViewPager scroll and selection events to a CirclePagerIndicator, converting the page
 * position into a horizontal pixel offset.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.support.v4.view.ViewPager;

/**
 * 把ViewPager的翻页进度交给圆点指示器：当前页换算成横向像素位置
 */
class PageChangeListener implements ViewPager.OnPageChangeListener
{
	private final CirclePagerIndicator indicator;

	private final ViewPager pager;

	PageChangeListener(CirclePagerIndicator indicator, ViewPager pager)
	{
		this.indicator = indicator;
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// 循环翻页时取实际页的序号
		int count = indicator.pageCount;
		// Folds looping positions into the indicator's page range. With pageCount 3, width 720 and
		// 100 px dragged, position 7 gives 1, so the indicator gets 1*720+100 = 820. A pageCount
		// of 0 passes the position through and avoids dividing by zero.
		int realPosition = count > 0 ? position % count : position;
		indicator.onPageScrolled(realPosition * pager.getWidth() + positionOffsetPixels, (int) positionOffset,
				positionOffsetPixels, pager.getWidth());
	}

	@Override
	public void onPageSelected(int position)
	{
		// Passes the pager's first child and the raw, unfolded position.
		indicator.onItemSelected(pager.getChildAt(0), position);
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
