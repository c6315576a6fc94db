/*
 * When a send fails, stops the countdown timer and enables the send button again. The failure type
 * and message are not used.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.AsyncOnFailure;

/**
 * 验证码没发出去：发送按钮恢复可用
 */
class SendSmsErrorCallback implements AsyncOnFailure {

	private final MysmscodeActivity activity;

	SendSmsErrorCallback(MysmscodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int rspType, String failureMsg) {
		activity.countDownTimer.cancel();
		activity.sendCodeButton.setEnabled(true);
	}
}
