/*
 * Merges one page of recharge records into OilRecordListActivity's list and updates its
 * pull-to-refresh state. The activity sets pageIndex before each request. A value of 0 means a
 * refresh that replaces the list; any other value appends. On error or failure the index is
 * stepped back by one, so the next load asks for the same page again.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.RechargeCodeVO;

import java.util.List;

/**
 * 油卡充值记录的结果：第一页替换列表，之后各页追加；满 15 条才可上拉加载
 */
class OilRecordCallback implements RequestListener<List<RechargeCodeVO>> {

	private final OilRecordListActivity activity;

	OilRecordCallback(OilRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<RechargeCodeVO>> request, Response<List<RechargeCodeVO>> response) {
		List<RechargeCodeVO> page = response.getT();
		if (activity.pageIndex == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// A page of 15 or more records enables pull-up loading. For example, a page of 9 disables
		// it, which treats that page as the last one.
		activity.listView.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<List<RechargeCodeVO>> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<List<RechargeCodeVO>> request, int type) {
		onLoadFailed();
	}

	/**
	 * Shared by both failure paths. It ends the refresh and re-checks the empty view without
	 * touching the records already shown.
	 */
	private void onLoadFailed() {
		activity.pageIndex--;
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
