/*
 * Stores the image code typed in the confirm dialog on the register activity's checkCode, then
 * asks that activity to send the SMS code again.
 */
package com.ralsarex.lejia.register;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后重新发送注册验证码
 */
class PhoneConfirmListener implements ConfirmDialog.OnConfirmListener {

	private final RegisterOneActivity activity;

	PhoneConfirmListener(RegisterOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.checkCode = code;
		activity.sendVerifyCode();
	}
}
