/*
 * When the dialog's confirm button is pressed, closes the dialog and submits the scanned referrer
 * code.
 */
package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 确认提交扫描到的推荐人编码
 */
class ConfirmListener implements DialogInterface.OnClickListener {

	private final RecommendPersonScanResultActivity activity;
	private final String name;

	ConfirmListener(RecommendPersonScanResultActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// name is the code value captured when the dialog was built.
		activity.submitCode(name);
	}
}
