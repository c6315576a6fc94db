/*
 * Once layout has given the views their sizes, places the experience marker along the bar in
 * proportion to the user's experience between the previous and next level thresholds.
 */
package com.ralsarex.lejia.my;

import android.view.ViewTreeObserver;

/**
 * 经验值标记：布局完成后按当前经验在等级区间中的位置移到经验条上方
 */
class ExpBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final MyPersonalInfoActivity activity;

	ExpBarLayoutListener(MyPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed at once so the position is worked out a single time and not on every later
		// layout.
		activity.vipPoint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		// Progress within the level, clamped to 0..1; a range of zero or less gives 0. E.g.
		// thresholds 100 and 300 with 200 exp give 0.5.
		int range = activity.nextExp - activity.previousExp;
		float ratio = range <= 0 ? 0f : Math.max(0f, Math.min(1f,
				(activity.exp - activity.previousExp) / (float) range));
		// The marker is centred on that point: a 600 px bar and 40 px marker at 0.5 give 300 − 20
		// = 280. A negative result is stored in x, then clamped to 0 when applied.
		activity.x = (int) (activity.vipLine.getWidth() * ratio) - activity.vipPoint.getWidth() / 2;
		activity.vipPoint.setTranslationX(Math.max(0, activity.x));
	}
}
