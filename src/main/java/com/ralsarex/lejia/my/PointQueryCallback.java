/*
 * Merges one page of point records into MyPointActivity's list and updates its pull-to-refresh
 * state. The activity sets page before each request. A value of 0 means a refresh that replaces
 * the list; any other value appends. On error or failure the page is stepped back by one, so the
 * next load repeats the same page.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;

import java.util.List;

/**
 * 积分记录的结果：第一页替换列表，之后各页追加；满 15 条才可上拉加载
 */
class PointQueryCallback implements RequestListener<List<HuiCoinLogVoB>> {

	private final MyPointActivity activity;

	PointQueryCallback(MyPointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<HuiCoinLogVoB>> request, Response<List<HuiCoinLogVoB>> response) {
		List<HuiCoinLogVoB> page = response.getT();
		if (activity.page == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
		activity.pointRecordList.onRefreshComplete();
		// A page of 15 or more records enables pull-up loading. For example, a page of 7 disables
		// it, which treats that page as the last.
		activity.pointRecordList.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<List<HuiCoinLogVoB>> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<List<HuiCoinLogVoB>> request, int type) {
		onLoadFailed();
	}

	/**
	 * Shared by both failure paths. It ends the refresh and re-checks the empty view, keeping the
	 * records already shown.
	 */
	private void onLoadFailed() {
		activity.page--;
		activity.pointRecordList.onRefreshComplete();
		activity.showEmptyView();
	}
}
