/*
 * Fetches the car's OBD data again when message 0 arrives while activity.visible is true; other
 * messages are ignored.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 定时消息到达时重新查询车辆的OBD数据
 */
class CarInfoHandler extends Handler {

	private final CurrentCarInfoActivity activity;

	CarInfoHandler(CurrentCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Polling messages that arrive after visible goes false are dropped, so no request starts
		// for a screen that is no longer shown.
		if (msg.what == 0 && activity.visible) {
			activity.fetchObdData(activity.carId);
		}
	}
}
