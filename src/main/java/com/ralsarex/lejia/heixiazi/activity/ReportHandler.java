/*
 * Refreshes BoxFormActivity's report views when a message with what 0 arrives and ignores other
 * codes; it runs on the looper of the thread that built it.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 驾驶报告到达后刷新车辆详情
 */
class ReportHandler extends Handler {

	private final BoxFormActivity activity;

	ReportHandler(BoxFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.refreshReportViews();
		}
	}
}
