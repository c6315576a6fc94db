/*
 * Turns the DianyaDashboard needle to the dashboard's current angle when a message with what 0
 * arrives.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 表盘指针：收到 0 号消息时把指针转到表盘当前的角度
 */
class DianyaHandler extends Handler {

	private final DianyaDashboard dashboard;

	DianyaHandler(DianyaDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// The start and end angles are equal, so the needle jumps to angle about its own
			// centre, and fillAfter holds it there after the 100 ms run.
			RotateAnimation anim = new RotateAnimation(dashboard.angle, dashboard.angle,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(100);
			anim.setFillAfter(true);
			dashboard.needle.startAnimation(anim);
		}
	}
}
