/*
 * CountDownTimer that disables sendCodeButton and shows the remaining seconds on each tick. On
 * finish it enables the button again and restores the send_code text.
 */
package com.ralsarex.lejia.my;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 设置支付密码短信验证的倒计时，结束后可重新获取
 */
class SmsCountDownTimer extends CountDownTimer {

	private final MySetPaymentPasswordOne_newActivity activity;

	SmsCountDownTimer(MySetPaymentPasswordOne_newActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		// Integer division gives whole seconds. For example, 59999 ms left shows 59.
		activity.sendCodeButton.setText(activity.getString(R.string.resend_countdown, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.send_code);
	}
}
