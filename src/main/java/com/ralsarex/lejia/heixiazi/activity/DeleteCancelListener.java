package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 取消删除：关闭对话框
 */
class DeleteCancelListener implements View.OnClickListener {

	private final DriveRecordActivity activity;
	private final Dialog dialog;

	DeleteCancelListener(DriveRecordActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
