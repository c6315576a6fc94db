/*
 * Loads pages of wash card top-up records into PayRecordListActivity. Success merges the page into
 * records and updates the list. Error and failure step the page counter back and end the refresh.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.WashCardIncomeVO;

import java.util.ArrayList;

/**
 * 洗车卡充值记录的结果：第一页替换列表，之后各页追加；满 15 条才可上拉加载
 */
class WashCardCallback implements RequestListener<ArrayList<WashCardIncomeVO>> {

	private final PayRecordListActivity activity;

	WashCardCallback(PayRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ArrayList<WashCardIncomeVO>> request, Response<ArrayList<WashCardIncomeVO>> response) {
		ArrayList<WashCardIncomeVO> page = response.getT();
		if (activity.page == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// A page with fewer than 15 records, or a null page, turns pull-up off because it is taken
		// as the last page.
		activity.listView.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<ArrayList<WashCardIncomeVO>> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<ArrayList<WashCardIncomeVO>> request, int type) {
		onLoadFailed();
	}

	private void onLoadFailed() {
		// Steps page back by one, e.g. from 2 to 1, so the failed page is not counted as loaded.
		// From 0 it becomes -1.
		activity.page--;
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
