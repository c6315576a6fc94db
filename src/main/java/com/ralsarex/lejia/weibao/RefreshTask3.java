/*
 * Sets page to "0" before requestData, so CommoditySearchCallback clears the list instead of
 * appending.
 */
package com.ralsarex.lejia.weibao;

/**
 * 下拉刷新：从第一页重新搜索
 */
class RefreshTask3 implements Runnable {

	private final WBStoreSearchActivity activity;

	RefreshTask3(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = "0";
		activity.requestData(activity.isShopMode, false, false);
	}
}
