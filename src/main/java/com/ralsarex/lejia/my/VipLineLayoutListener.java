/*
 * Sizes the filled experience bar once the empty bar has a measured width.
 */
package com.ralsarex.lejia.my;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 经验条：布局完成后把已达到的部分画到当前经验的位置
 */
class VipLineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final MyPersonalInfoActivity activity;

	VipLineLayoutListener(MyPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so the layout pass started by setLayoutParams does not call it again. It
		// runs once per registration.
		activity.vipLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int range = activity.nextExp - activity.previousExp;
		// Clamped to 0..1, and 0 when the range is empty. Example: previous 100, next 300 and exp
		// 250 give 0.75, so a 400px bar fills 300px.
		float ratio = range <= 0 ? 0f : Math.max(0f, Math.min(1f,
				(activity.exp - activity.previousExp) / (float) range));
		ViewGroup.LayoutParams params = activity.vipLine2.getLayoutParams();
		params.width = (int) (activity.vipLine.getWidth() * ratio);
		activity.vipLine2.setLayoutParams(params);
	}
}
