/*
 * One wheel listener shared by two screens: each constructor sets exactly one of the two activity
 * fields, and onChanged forwards to whichever one is set.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.widget.wheel.OnWheelChangedListener;
import com.ralsarex.lejia.pub.widget.wheel.WheelView;

/**
 * 日期滚轮改变：更新显示的日期
 */
class DayWheelListener implements OnWheelChangedListener {

	private DriveDailyActivity driveDaily;
	private HealthEidtActivity healthEdit;

	DayWheelListener(DriveDailyActivity activity) {
		this.driveDaily = activity;
	}

	DayWheelListener(HealthEidtActivity activity) {
		this.healthEdit = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// driveDaily is null only when built for HealthEidtActivity, so the else branch has a
		// non-null healthEdit.
		if (driveDaily != null) {
			driveDaily.commitSelection();
		} else {
			healthEdit.refreshTimeText();
		}
	}
}
