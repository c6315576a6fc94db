/*
 * Confirm button of the date-picker dialog: applies the picked date to HealthEidtActivity and then
 * dismisses the dialog.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 日期选择框的确定：采用选中的日期并关闭选择框
 */
class TimeConfirmClickListener implements View.OnClickListener {

	private final HealthEidtActivity activity;
	private final Dialog dialog;

	TimeConfirmClickListener(HealthEidtActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.applyPickedDate();
		dialog.dismiss();
	}
}
