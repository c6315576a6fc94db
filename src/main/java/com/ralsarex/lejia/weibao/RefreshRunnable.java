/*
 * Pull-to-refresh for XicheListActivity: calls loadShops(true, false) without touching page
 * itself.
 */
package com.ralsarex.lejia.weibao;

/**
 * 下拉刷新：从第一页重新查询洗车门店
 */
class RefreshRunnable implements Runnable {

	private final XicheListActivity activity;

	RefreshRunnable(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadShops(true, false);
	}
}
