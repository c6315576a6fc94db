/*
 * Drives the resend button on the SMS code page from Android's CountDownTimer. The caller chooses
 * the total time and the tick interval and must call start().
 */
package com.ralsarex.lejia.hjb;

import android.os.CountDownTimer;

/**
 * 验证码发送后的倒计时：期间发送按钮不可用并显示剩余秒数
 */
class CodeCountDownTimer extends CountDownTimer {

	private final MysmscodeActivity activity;

	CodeCountDownTimer(MysmscodeActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		// Integer division floors the seconds, so 59,800 ms left shows 59.
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重发");
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText("重新获取");
	}
}
