/*
 * Loop that posts message 0 to the detail activity's handler every 10 s until activity.visible is
 * false or the thread is interrupted.
 */
package com.ralsarex.lejia.heixiazi.activity;

/**
 * 页面可见期间每10秒通知一次刷新OBD数据
 */
class DetailPollTask implements Runnable {

	private final CurrentCarInfoDetailActivity activity;

	DetailPollTask(CurrentCarInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// visible is read once per cycle, so polling can stop up to 10 s late.
		while (activity.visible) {
			activity.handler.sendEmptyMessage(0);
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
