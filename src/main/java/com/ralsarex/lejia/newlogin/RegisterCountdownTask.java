/*
 * Runs one tick of the resend-code countdown on the register page. It decrements the page's
 * counter, and while the counter stays above zero it shows the remaining seconds on the disabled
 * resend text and schedules the next tick through startCountdown.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.lejia.R;

/**
 * 重发验证码的倒计时，每秒执行一次
 */
class RegisterCountdownTask implements Runnable {

	private final LoginAndRegisterActivity activity;

	RegisterCountdownTask(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A null handler on the page stops the chain: this tick changes nothing and schedules no
		// further run.
		if (activity.handler == null) {
			return;
		}
		// The decrement comes first, so a counter of 60 shows 59 after the first tick, and a
		// counter of 1 reaches 0 and re-enables the resend text.
		activity.countdown--;
		if (activity.countdown > 0) {
			activity.resendText.setEnabled(false);
			activity.resendText.setText(activity.getString(R.string.resend_countdown, activity.countdown));
			activity.startCountdown();
		} else {
			activity.resendText.setEnabled(true);
			activity.resendText.setText(R.string.resend);
		}
	}
}
