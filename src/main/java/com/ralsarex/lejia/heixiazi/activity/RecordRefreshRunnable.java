/*
 * Pull-to-refresh task: reloads guard records with true as loadRecords' first flag, where
 * load-more passes false.
 */
package com.ralsarex.lejia.heixiazi.activity;

/**
 * 下拉刷新：从第一页重新加载异常记录
 */
class RecordRefreshRunnable implements Runnable {

	private final CarGuardRecordActivity activity;

	RecordRefreshRunnable(CarGuardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadRecords(true, false);
	}
}
