/*
 * Confirm button of the delete dialog on DriveRecordActivity.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.view.View;

import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 确认删除：删除选中行程的轨迹
 */
class DeleteConfirmListener implements View.OnClickListener {

	private final DriveRecordActivity activity;
	private final Dialog dialog;

	DeleteConfirmListener(DriveRecordActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// selectedIndex was set by the row's delete button in DriveRecordAdapter before the dialog
		// was shown.
		DrivingReportVOBean record = activity.records.get(activity.selectedIndex);
		// queryTrace takes no arguments, so the time range of the trip goes through startTime and
		// stopTime, which must be set first.
		activity.startTime = record.getStartTime();
		activity.stopTime = record.getStopTime();
		activity.queryTrace();
	}
}
