/*
 * A self-rescheduling tick on the activity's handler. It reads and decrements the shared countdown
 * field, so countdown must be set before the first post.
 */
package com.ralsarex.lejia.hjb;

/**
 * 每秒把重发按钮的倒计时减一，到0时按钮恢复可用
 */
class CountdownRunnable implements Runnable {

	private final BindCardVerifyPhoneNumActivity activity;

	CountdownRunnable(BindCardVerifyPhoneNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdown > 0) {
			activity.sendButton.setText(activity.countdown + "秒后重发");
			// The value is decremented after it is shown, so starting at 60 shows 60 down to 1 and
			// then the reset text.
			activity.countdown--;
			activity.handler.postDelayed(this, 1000);
		} else {
			activity.sendButton.setText("重新发送");
			activity.sendButton.setEnabled(true);
			activity.sendButton.setClickable(true);
		}
	}
}
