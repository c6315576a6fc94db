/*
 * One-shot layout listener: once the order page's car flow is laid out, it selects the flow's
 * first page if there are cars.
 */
package com.ralsarex.lejia.weibao;

import android.view.ViewTreeObserver;

/**
 * 选车横幅布局完成后回到第一页（默认选中的车在第一页）
 */
class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final WBOrderSubmitActivity activity;

	AdLayoutListener(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first, so later layout passes do not snap the flow back to page 0.
		activity.adViewFlow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (activity.cars != null && !activity.cars.isEmpty()) {
			activity.adViewFlow.setSelection(0);
		}
	}
}
