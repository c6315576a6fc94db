/*
 * Pull-to-refresh handler for the virtual money record list. Pulling down reloads from the start
 * and pulling up fetches the next page, both through loadPage.
 */
package com.ralsarex.lejia.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 卡币记录：下拉从第一页重新加载，上拉加载下一页
 */
class VirtualMoneyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final VirtualMoneyActivity activity;

	VirtualMoneyRefreshListener(VirtualMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// -1 is the reset marker for loadPage. Pulling up leaves page as it is.
		activity.page = -1;
		activity.loadPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadPage();
	}
}
