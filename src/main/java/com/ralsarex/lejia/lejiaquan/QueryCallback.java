/*
 * Merges each page returned by the goods list query into the list screen's goodsList and redraws
 * it. It works with ListRefreshListener through the activity's page counter: page 0 marks a fresh
 * first page, and a failed request moves the counter back by one.
 */
package com.ralsarex.lejia.lejiaquan;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqBean;

/**
 * 商品列表的一页：第一页替换列表，之后的页接在后面；取满一页时可以上拉加载
 */
class QueryCallback implements RequestCallback<LjqBean> {

	/**
	 * A reply with at least this many items counts as a full page, so more may follow.
	 */
	private static final int PAGE_SIZE = 15;

	private final LejiaquanListActivity activity;

	QueryCallback(LejiaquanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<LjqBean> request, Response<LjqBean> response) {
		// The list is cleared only when page is 0, so a failed reload keeps the old rows on
		// screen.
		if (activity.page == 0) {
			activity.goodsList.clear();
		}
		int count = 0;
		// A null body or null content counts as an empty page, and the adapter is still told to
		// redraw.
		if (response.getT() != null && response.getT().getContent() != null) {
			count = response.getT().getContent().size();
			activity.goodsList.addAll(response.getT().getContent());
		}
		activity.adapter.notifyDataSetChanged();
		// For example, 15 items enable pulling up for the next page, while 9 items, or none, allow
		// only pull-down.
		activity.listView.setMode(count >= PAGE_SIZE ? Mode.BOTH : Mode.PULL_FROM_START);
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onFailure(Request<LjqBean> request, RequestError error) {
		failed();
	}

	@Override
	public void onParseError(Request<LjqBean> request) {
		failed();
	}

	@Override
	public void onError(Request<LjqBean> request, int errorCode) {
		failed();
	}

	/**
	 * Leaves goodsList and the pull mode unchanged. It only steps page back and ends the refresh
	 * animation so the list can be pulled again.
	 */
	private void failed() {
		activity.page--;
		activity.listView.onRefreshComplete();
	}
}
