/*
 * Reacts to the year or month wheel. In DriveDailyActivity it resyncs the day wheel and commits
 * the selection; in HealthEidtActivity it updates the date and its text.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.widget.wheel.OnWheelChangedListener;
import com.ralsarex.lejia.pub.widget.wheel.WheelView;

/**
 * 年份或月份滚轮改变：按年月重算当月天数，更新显示的日期
 */
class YearMonthWheelListener implements OnWheelChangedListener {

	private DriveDailyActivity driveDaily;
	private HealthEidtActivity healthEdit;

	YearMonthWheelListener(DriveDailyActivity activity) {
		this.driveDaily = activity;
	}

	YearMonthWheelListener(HealthEidtActivity activity) {
		this.healthEdit = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The constructor that ran decides which of the two fields is non-null.
		if (driveDaily != null) {
			driveDaily.syncDays();
			driveDaily.commitSelection();
		} else {
			healthEdit.onYearMonthChanged();
			healthEdit.refreshTimeText();
		}
	}
}
