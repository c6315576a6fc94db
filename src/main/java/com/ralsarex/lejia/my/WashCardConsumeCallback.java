/*
 * Loads pages of wash card spending records into MyWashCardActivity, tracked by pageIndex. Success
 * merges rows and updates the list. Error and failure decrement pageIndex and stop the refresh.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.WashCardConsumeVO;

import java.util.List;

/**
 * 洗车卡消费记录的结果：第一页替换列表，之后各页追加；满 15 条才可上拉加载
 */
class WashCardConsumeCallback implements RequestListener<List<WashCardConsumeVO>> {

	private final MyWashCardActivity activity;

	WashCardConsumeCallback(MyWashCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<WashCardConsumeVO>> request, Response<List<WashCardConsumeVO>> response) {
		List<WashCardConsumeVO> page = response.getT();
		// Clearing only on page 0 keeps earlier rows when later pages arrive.
		if (activity.pageIndex == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// Pull-up is offered only after a full page: 15 rows keep it on, 14 turn it off.
		activity.listView.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<List<WashCardConsumeVO>> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<List<WashCardConsumeVO>> request, int type) {
		onLoadFailed();
	}

	private void onLoadFailed() {
		// The counter drops by one, e.g. from 3 to 2, and the refresh is ended so the list can be
		// pulled again.
		activity.pageIndex--;
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
