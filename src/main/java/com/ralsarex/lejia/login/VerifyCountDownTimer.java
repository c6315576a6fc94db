/*
 * Drives VerifyCodeLoginActivity's get-code button: ticks keep it unclickable and show the seconds
 * left, and finishing hands the restore to the activity's resetGetCodeButton.
 */
package com.ralsarex.lejia.login;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 获取验证码按钮的倒计时，结束后恢复按钮
 */
class VerifyCountDownTimer extends CountDownTimer {

	private final VerifyCodeLoginActivity activity;

	VerifyCountDownTimer(VerifyCodeLoginActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setClickable(false);
		// Seconds by integer division, so 30,500 ms left shows 30.
		activity.getCodeButton.setText(activity.getString(R.string.resend_countdown, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		activity.resetGetCodeButton();
	}
}
