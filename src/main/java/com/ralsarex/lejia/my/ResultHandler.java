/*
 * Main-looper handler that clicks the activity's applyButton through performClick for any message
 * it receives.
 */
package com.ralsarex.lejia.my;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 结果页自动跳转：收到消息后执行“办理”按钮的动作
 */
class ResultHandler extends Handler {

	private final ResultChooseInfoActivity activity;

	ResultHandler(ResultChooseInfoActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Skips the click once the activity is finishing, so the button's action does not run on a
		// closing page.
		if (!activity.isFinishing()) {
			activity.applyButton.performClick();
		}
	}
}
