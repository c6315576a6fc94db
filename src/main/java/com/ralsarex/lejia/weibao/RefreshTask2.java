/*
 * Sends pull-to-refresh on WBStoreListActivity to reload, the same call that LoadingTimer makes.
 */
package com.ralsarex.lejia.weibao;

/**
 * 下拉刷新：从第一页重新查询门店
 */
class RefreshTask2 implements Runnable {

	private final WBStoreListActivity activity;

	RefreshTask2(WBStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.reload();
	}
}
