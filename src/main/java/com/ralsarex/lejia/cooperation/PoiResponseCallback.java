/*
 * Applies one page of gas stations to the list activity: a new query replaces the list, a later
 * page is appended, and the empty state is shown when nothing is left.
 */
package com.ralsarex.lejia.cooperation;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.cooperation.responsebean.PagePoiVO;

/**
 * 加油站的一页：第一页替换列表，之后的页接在后面；没有加油站时显示无数据
 */
class PoiResponseCallback implements RequestCallback<PagePoiVO> {

	private final ZhongShiyouListActivity activity;
	private final boolean isNew;

	PoiResponseCallback(ZhongShiyouListActivity activity, boolean isNew) {
		this.activity = activity;
		this.isNew = isNew;
	}

	@Override
	public void onSuccess(Request<PagePoiVO> request, Response<PagePoiVO> response) {
		// The page is stored even when null.
		activity.poiPage = response.getT();
		// For isNew the old stations are dropped first; a null or empty page then leaves an empty
		// list and the no-data view.
		if (isNew) {
			activity.poiList.clear();
		}
		if (activity.poiPage != null && activity.poiPage.getContent() != null) {
			activity.poiList.addAll(activity.poiPage.getContent());
		}
		// The decision uses the whole list, so an empty later page still keeps earlier stations
		// visible.
		boolean empty = activity.poiList.isEmpty();
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.refreshList();
	}

	@Override
	public void onFailure(Request<PagePoiVO> request, RequestError error) {
		// On any failure only the refresh indicator stops; the current list stays as it is.
		activity.stopRefresh();
	}

	@Override
	public void onParseError(Request<PagePoiVO> request) {
		activity.stopRefresh();
	}

	@Override
	public void onError(Request<PagePoiVO> request, int errorCode) {
		activity.stopRefresh();
	}
}
