/*
 * Runs once after the page layout: it stores the visible height and positions the bottom area.
 */
package com.ralsarex.lejia.cooperation;

import android.view.ViewTreeObserver;

/**
 * 页面布局完成后记下可见区域的高度，并按图片底部的位置摆放底部的提示
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final ZhongShiyouFirstActivity activity;

	GlobalLayoutListener(ZhongShiyouFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself first so later layout passes do not run this again.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.screenHeight = activity.rootLayout.getHeight() - activity.getVisibleTop();
		// Passes the gap between the image bottom and the root bottom.
		activity.adjustBottomLayout(activity.rootLayout.getHeight() - activity.shyImage.getBottom());
	}
}
