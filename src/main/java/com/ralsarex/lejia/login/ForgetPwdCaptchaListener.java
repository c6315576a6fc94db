/*
 * Stores the image captcha the user confirmed in the dialog and requests the verification code
 * again.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后重新发送找回密码验证码
 */
class ForgetPwdCaptchaListener implements ConfirmDialog.OnConfirmListener {

	private final ForgetPwdOneActivity activity;

	ForgetPwdCaptchaListener(ForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		// Stored first so that requestVerifyCode sees the new captcha.
		activity.captcha = code;
		activity.requestVerifyCode();
	}
}
