/*
 * Counts the send-code button down once a second by reposting itself on the activity's handler. At
 * zero it restores the label and makes the button enabled and clickable again.
 */
package com.ralsarex.lejia.hjb;

/**
 * 开户验证码按钮的60秒倒计时，结束后按钮恢复可用
 */
class ResetCodeTask implements Runnable {

	private final HjbInputInfoActivity activity;
	/**
	 * Runs 60 down to 1 and then stays at 0, so a reused instance would reset the button at once;
	 * each countdown needs a new instance.
	 */
	private int seconds = 60;

	ResetCodeTask(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (seconds > 0) {
			activity.sendCodeButton.setText(seconds + "秒后重发");
			seconds--;
			activity.handler.postDelayed(this, 1000);
		} else {
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setClickable(true);
		}
	}
}
