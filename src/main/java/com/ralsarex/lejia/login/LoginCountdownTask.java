/*
 * Runs one tick of the resend-code countdown on LoginAndRegisterActivity. It decrements the shared
 * countdownSeconds, then either shows the remaining seconds on the disabled resend view and calls
 * startCountdown again, or re-enables the view at zero.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.lejia.R;

/**
 * 重发验证码的倒计时，每秒执行一次
 */
class LoginCountdownTask implements Runnable {

	private final LoginAndRegisterActivity activity;

	LoginCountdownTask(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// With no handler the tick changes nothing and schedules nothing, so the chain stops.
		if (activity.handler == null) {
			return;
		}
		// The decrement comes first: starting from 60, the first tick shows 59, and the tick that
		// reaches 0 re-enables the view.
		activity.countdownSeconds--;
		if (activity.countdownSeconds > 0) {
			activity.resendView.setEnabled(false);
			activity.resendView.setText(activity.getString(R.string.resend_countdown, activity.countdownSeconds));
			activity.startCountdown();
		} else {
			activity.resendView.setEnabled(true);
			activity.resendView.setText(R.string.resend);
		}
	}
}
