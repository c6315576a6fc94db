package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.widget.wheel.OnWheelChangedListener;
import com.ralsarex.lejia.pub.widget.wheel.WheelView;

/**
 * 月份滚轮改变：按年月重算当月天数，更新显示的日期
 */
class MonthWheelListener implements OnWheelChangedListener {

	private DriveDailyActivity driveDaily;
	private HealthEidtActivity healthEdit;

	MonthWheelListener(DriveDailyActivity activity) {
		this.driveDaily = activity;
	}

	MonthWheelListener(HealthEidtActivity activity) {
		this.healthEdit = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (driveDaily != null) {
			driveDaily.syncDays();
			driveDaily.commitSelection();
		} else {
			healthEdit.onYearMonthChanged();
			healthEdit.refreshTimeText();
		}
	}
}
