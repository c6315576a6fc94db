/*
 * Merges one page of coin log records into the activity's list: page 0 clears the list first, and
 * later pages append. After every outcome the pull-to-refresh view stops and the empty view is
 * updated. On an error or a failure, the activity's page counter is also lowered by one, for
 * example from 3 to 2.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;

import java.util.ArrayList;

/**
 * 卡币记录的结果：第一页替换列表，之后各页追加；满 15 条才可上拉加载
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class HuiCoinLogCallback implements RequestListener<ArrayList> {

	private final VirtualMoneyActivity activity;

	HuiCoinLogCallback(VirtualMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ArrayList> request, Response<ArrayList> response) {
		ArrayList<HuiCoinLogVoB> page = response.getT();
		if (activity.page == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// Pull-up loading stays on only when this page held at least 15 records. A shorter page or
		// a null page turns it off.
		activity.listView.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<ArrayList> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<ArrayList> request, int type) {
		onLoadFailed();
	}

	private void onLoadFailed() {
		activity.page--;
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
