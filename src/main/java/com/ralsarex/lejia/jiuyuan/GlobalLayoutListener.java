/*
 * Selects the first page of the car banner once, after the first layout pass.
 */
package com.ralsarex.lejia.jiuyuan;

import android.view.ViewTreeObserver;

/**
 * 选车横幅布局完成后回到第一页（默认选中的车在第一页）
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final JiuYuanActivity activity;

	GlobalLayoutListener(JiuYuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// It removes itself first so later layout passes do not jump the banner back to page 0.
		activity.adViewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (activity.carList != null && !activity.carList.isEmpty()) {
			activity.adViewFlow.setSelection(0);
		}
	}
}
