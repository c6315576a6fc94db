/*
 * Stores the code typed into the confirm dialog as the activity's sessionToken. It then resends
 * the verification code with type "2" to the activity's phoneNumber, setting the token before the
 * resend call.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 输入图形验证码后重新发送找回密码验证码
 */
class DialogConfirmListener implements ConfirmDialog.OnConfirmListener {

	private final FinanceForgetPwdOneActivity activity;

	DialogConfirmListener(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String code) {
		activity.sessionToken = code;
		activity.resendVerifyCode("2", activity.phoneNumber);
	}
}
