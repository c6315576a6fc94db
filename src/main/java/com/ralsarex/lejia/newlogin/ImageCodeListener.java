/*
 * When the graphic-code dialog is confirmed, stores the entered code as the register page's
 * verifyToken and asks the page to resend the SMS code to its phone number with type "1".
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后重新发送注册验证码
 */
class ImageCodeListener implements ConfirmDialog.OnConfirmListener {

	private final LoginAndRegisterActivity activity;

	ImageCodeListener(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.verifyToken = code;
		activity.resendVerifyCode("1", activity.phoneNumber);
	}
}
