/*
 * Pulling down on the activation menu list asks the activity to request the menus again. The
 * pull-up callback is empty.
 */
package com.ralsarex.lejia.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 激活绑定菜单下拉刷新：重新查询菜单
 */
class MenuRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final MyActivateActivity activity;

	MenuRefreshListener(MyActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestMenus();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
