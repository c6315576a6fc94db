/*
 * Advances XicheListActivity's page string by one (for example "1" to "2"), sets restoreScroll,
 * then calls loadShops with both flags false.
 */
package com.ralsarex.lejia.weibao;

/**
 * 加载下一页洗车门店，加载后回到原来的位置
 */
class LoadMoreRunnable implements Runnable {

	private final XicheListActivity activity;

	LoadMoreRunnable(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.restoreScroll = true;
		activity.loadShops(false, false);
	}
}
