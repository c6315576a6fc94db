/*
 * Keeps WelComeActivity's two page dots in step with the ViewPager. Only onPageSelected does
 * anything: it hides the dot row from page index 2 onwards and highlights the dot for the current
 * page.
 */
package com.ralsarex.lejia.login;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsarex.lejia.R;

/**
 * 切换引导页时更新页码圆点，最后一页（有进入按钮）不显示圆点
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	private final WelComeActivity activity;

	GuidePageChangeListener(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With two dots, page 2 and later get no indicator; for example position 2 hides the whole
		// row.
		activity.pointerLayout.setVisibility(position >= 2 ? View.GONE : View.VISIBLE);
		// Exactly one dot is highlighted at positions 0 and 1.
		activity.pointerOne.setImageResource(position == 0 ? R.drawable.guide_point_selected : R.drawable.guide_point);
		activity.pointerTwo.setImageResource(position == 1 ? R.drawable.guide_point_selected : R.drawable.guide_point);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
