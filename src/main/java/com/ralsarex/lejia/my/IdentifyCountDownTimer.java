/*
 * Countdown for the activation code button. Each tick keeps the button unclickable and shows the
 * whole seconds left; when time runs out, the activity resets the button.
 */
package com.ralsarex.lejia.my;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 激活码验证获取验证码的倒计时，结束后恢复按钮
 */
class IdentifyCountDownTimer extends CountDownTimer {

	private final MyJhyzActivity activity;

	IdentifyCountDownTimer(MyJhyzActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.identifyButton.setClickable(false);
		// The division truncates, so 59,800 ms shows as 59.
		activity.identifyButton.setText(activity.getString(R.string.resend_countdown, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		activity.resetIdentifyButton();
	}
}
