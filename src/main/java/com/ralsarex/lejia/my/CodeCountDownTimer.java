/*
 * Drives the resend countdown on the verification-code button of one of two screens. Each
 * constructor sets exactly one activity field, and both callbacks branch on whether
 * passwordActivity is set. Each tick keeps the button inactive and shows the seconds left, and
 * onFinish asks that screen to restore its button.
 */
package com.ralsarex.lejia.my;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 获取验证码按钮的倒计时：设置支付密码页与更换手机号页，结束后恢复按钮
 */
class CodeCountDownTimer extends CountDownTimer {

	/**
	 * Only one of these is non-null, fixed by the constructor used; the else branches assume
	 * phoneActivity is set whenever passwordActivity is null.
	 */
	private MySetPaymentPasswordOneActivity passwordActivity;
	private MyPhoneActivity phoneActivity;

	CodeCountDownTimer(MySetPaymentPasswordOneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.passwordActivity = activity;
	}

	CodeCountDownTimer(MyPhoneActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.phoneActivity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Remaining time is shown in whole seconds by integer division, e.g. 59400 ms left gives
		// 59. The password screen blocks taps with setClickable, the phone screen with setEnabled.
		if (passwordActivity != null) {
			passwordActivity.getCodeText.setClickable(false);
			passwordActivity.getCodeText.setText(passwordActivity.getString(R.string.resend_countdown,
					millisUntilFinished / 1000));
		} else {
			phoneActivity.getCodeButton.setEnabled(false);
			phoneActivity.getCodeButton.setText(phoneActivity.getString(R.string.resend_countdown,
					millisUntilFinished / 1000));
		}
	}

	@Override
	public void onFinish() {
		// Restoring the button is left to each activity's own reset method.
		if (passwordActivity != null) {
			passwordActivity.resetGetCodeButton();
		} else {
			phoneActivity.resetCodeButton();
		}
	}
}
