/*
 * When the dialog's confirm button is pressed, closes the dialog and submits the entered
 * activation code.
 */
package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 确认提交输入的激活码
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final RecommendPersonInputActivity activity;
	private final String tag;

	DeleteConfirmListener(RecommendPersonInputActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// tag is the code captured when the dialog was built.
		activity.submitCode(tag);
	}
}
