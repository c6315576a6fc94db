/*
 * Stores the picture code typed into the dialog on the activity, then requests the SMS code again
 * so the new request can carry it.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后，带着它重新获取短信验证码
 */
class GraphCodeDialogListener implements ConfirmDialog.OnConfirmListener {

	private final MyPhoneActivity activity;

	GraphCodeDialogListener(MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.graphCode = code;
		activity.verifyPhone();
	}
}
