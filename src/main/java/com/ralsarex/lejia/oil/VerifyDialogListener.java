/*
 * On confirm, asks LossActivity to send the code again to the phone number of its current user.
 */
package com.ralsarex.lejia.oil;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入了图形验证码：带着它重发挂失验证码
 */
class VerifyDialogListener implements ConfirmDialog.OnConfirmListener {

	private final LossActivity activity;

	VerifyDialogListener(LossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.sendCode(activity.user.getPhone());
	}
}
