/*
 * Stores the code entered in the captcha dialog on VerifyCodeLoginActivity, then asks it to
 * request the login SMS code again.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后重新发送登录验证码
 */
class VerifyCaptchaListener implements ConfirmDialog.OnConfirmListener {

	private final VerifyCodeLoginActivity activity;

	VerifyCaptchaListener(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.checkCode = code;
		activity.requestCode();
	}
}
