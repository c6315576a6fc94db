/*
 * Counts down the get-code button on the phone-bill payment verification screen, showing whole
 * seconds left and handing back to the activity to restore the button when time runs out.
 */
package com.ralsarex.lejia.my;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 话费支付验证页获取验证码的倒计时，结束后恢复按钮
 */
class CodeCountDownTimer2 extends CountDownTimer {

	private final PayCodeVerifyActivity activity;

	CodeCountDownTimer2(PayCodeVerifyActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Clickability is switched off again on every tick, e.g. 30999 ms left shows 30.
		activity.getCodeButton.setClickable(false);
		activity.getCodeButton.setText(activity.getString(R.string.resend_countdown, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		activity.resetGetCodeButton();
	}
}
