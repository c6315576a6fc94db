/*
 * Confirm button of the date dialog for DriveDailyActivity.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 日期选择框的确定：查看选中那天的驾驶日报并关闭选择框
 */
class ConfirmClickListener implements View.OnClickListener {

	private final DriveDailyActivity activity;
	private final Dialog dialog;

	ConfirmClickListener(DriveDailyActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The picked date is applied before the dialog closes, while the dialog's wheels still
		// hold the selection.
		activity.applyPickedDate();
		dialog.dismiss();
	}
}
