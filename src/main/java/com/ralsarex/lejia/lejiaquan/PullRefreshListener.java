/*
 * Reloads the fragment's hot goods on a pull-down. A pull-up does nothing, so only the top of the
 * list triggers loading.
 */
package com.ralsarex.lejia.lejiaquan;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉重新加载热门商品
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final LejiaquanFragment fragment;

	PullRefreshListener(LejiaquanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Each pull-down calls loadHotGoods again; no page state is kept here.
		fragment.loadHotGoods();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
