/*
 * Loop that posts message 0 to activity.handler, then sleeps 10 s, until activity.visible is false
 * or the thread is interrupted.
 */
package com.ralsarex.lejia.heixiazi.activity;

/**
 * 页面可见期间每10秒通知一次刷新车辆信息
 */
class CarInfoPollTask implements Runnable {

	private final CurrentCarInfoActivity activity;

	CarInfoPollTask(CurrentCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is checked once per cycle, so the loop can end up to 10 s after visible clears.
		while (activity.visible) {
			activity.handler.sendEmptyMessage(0);
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				// Interruption ends polling at once.
				return;
			}
		}
	}
}
