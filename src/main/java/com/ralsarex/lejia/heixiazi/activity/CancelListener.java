/*
 * Cancel listener for a dialog on the box settings page; cancelling the dialog finishes
 * SetBoxActivity and so leaves the whole page.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.DialogInterface;

/**
 * 取消保存设置：直接关闭设置页
 */
class CancelListener implements DialogInterface.OnCancelListener {

	private final SetBoxActivity activity;

	CancelListener(SetBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
