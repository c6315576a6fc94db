/*
 * Requests the next page of guard records and keeps the scroll position.
 */
package com.ralsarex.lejia.heixiazi.activity;

/**
 * 加载下一页异常记录，加载后回到原来的位置
 */
class RecordLoadMoreRunnable implements Runnable {

	private final CarGuardRecordActivity activity;

	RecordLoadMoreRunnable(CarGuardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// page is kept as a decimal string, so "2" becomes "3"; text that is not a number throws.
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.restorePosition = true;
		activity.loadRecords(false, false);
	}
}
