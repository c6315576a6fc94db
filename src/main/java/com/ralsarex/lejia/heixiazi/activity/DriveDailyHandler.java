/*
 * Refreshes DriveDailyActivity's views when message 0 arrives and a report has been stored.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 报告到达后刷新日报页面
 */
class DriveDailyHandler extends Handler {

	private final DriveDailyActivity activity;

	DriveDailyHandler(DriveDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Guards against a message that arrives before any report is set.
		if (msg.what == 0 && activity.report != null) {
			activity.updateViews();
		}
	}
}
