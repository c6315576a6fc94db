/*
 * Applies a page of cashback records to the activity. Page 0 replaces the records and later pages
 * are appended. All groups are expanded, the refresh is ended, and pull-up loading is allowed only
 * while pages come back full. On error or failure the page index is stepped back and the refresh
 * ends. Either way the activity is asked to update its empty view.
 */
package com.ralsarex.lejia.my;

import android.widget.ExpandableListView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordVO;

import java.util.List;

/**
 * 油卡返利记录的结果：第一页替换，之后各页追加，各组展开；满 15 条才可上拉加载
 */
class FanliResponseListener implements RequestListener<List<CashbackRecordVO>> {

	private final MyOilFanliCardActivity activity;

	FanliResponseListener(MyOilFanliCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CashbackRecordVO>> request, Response<List<CashbackRecordVO>> response) {
		List<CashbackRecordVO> page = response.getT();
		// Only page 0 clears, so later pages add to what is shown.
		if (activity.pageIndex == 0) {
			activity.records.clear();
		}
		if (page != null) {
			activity.records.addAll(page);
		}
		activity.recordAdapter.notifyDataSetChanged();
		ExpandableListView listView = activity.recordList.getRefreshableView();
		// Every group is expanded after each load, including groups expanded before.
		for (int i = 0; i < activity.recordAdapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		activity.recordList.onRefreshComplete();
		// A page of 15 or more keeps pull-up on; e.g. 12 records marks the last page and turns it
		// off, as does a null page.
		activity.recordList.setPullLoadEnabled(page != null && page.size() >= 15);
		activity.showEmptyView();
	}

	@Override
	public void onError(Request<List<CashbackRecordVO>> request, RequestError error) {
		onLoadFailed();
	}

	@Override
	public void onFailure(Request<List<CashbackRecordVO>> request, int type) {
		onLoadFailed();
	}

	private void onLoadFailed() {
		// Steps the index back by one so it again names the last page that loaded.
		activity.pageIndex--;
		activity.recordList.onRefreshComplete();
		activity.showEmptyView();
	}
}
