/*
 * TimerTask that asks the result page's handler to perform the automatic jump.
 */
package com.ralsarex.lejia.my;

import java.util.TimerTask;

/**
 * 定时通知结果页自动跳转
 */
class AutoJumpTask extends TimerTask {

	private final ResultChooseInfoActivity activity;

	AutoJumpTask(ResultChooseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Timer tasks run on the timer's own thread, so only an empty message with what=1 is
		// posted, and the handler does the work on its looper.
		activity.handler.sendEmptyMessage(1);
	}
}
