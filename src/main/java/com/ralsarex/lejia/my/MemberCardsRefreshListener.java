/*
 * Pulling down on the card list asks the activity to query the cards again. Pulling up does
 * nothing.
 */
package com.ralsarex.lejia.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 卡包下拉刷新：重新查询会员卡
 */
class MemberCardsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final MyMemberCardsActivity activity;

	MemberCardsRefreshListener(MyMemberCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestCards();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
