/*
 * Counts down the send-code view on the coin-exchange confirmation screen and re-enables it with
 * its original text when time is up.
 */
package com.ralsarex.lejia.my;

import android.os.CountDownTimer;

import com.ralsarex.lejia.R;

/**
 * 卡币兑换确认页获取验证码的倒计时，结束后可重新获取
 */
class ExchangeCountDownTimer extends CountDownTimer {

	private final ExchangeRequestActivity activity;

	ExchangeCountDownTimer(ExchangeRequestActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeView.setClickable(false);
		// Shows whole seconds left, e.g. 4800 ms gives 4.
		activity.sendCodeView.setText(activity.getString(R.string.resend_countdown, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		// Restores clickability and the "send code" text directly, with no call back into the
		// activity.
		activity.sendCodeView.setClickable(true);
		activity.sendCodeView.setText(R.string.send_code);
	}
}
