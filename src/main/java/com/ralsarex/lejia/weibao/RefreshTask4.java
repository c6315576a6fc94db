/*
 * Calls loadShops(true, false) on WBNewListActivity, the same call LocationCountdownTimer makes on
 * timeout.
 */
package com.ralsarex.lejia.weibao;

/**
 * 下拉刷新：从第一页重新查询门店
 */
class RefreshTask4 implements Runnable {

	private final WBNewListActivity activity;

	RefreshTask4(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadShops(true, false);
	}
}
