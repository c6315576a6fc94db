/*
 * Loads one page of health records into HealthRecordsActivity: page "0" clears the list, every
 * page appends its content and stores the total page count, then updateList redraws; failures only
 * end the list's refresh and load-more states.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordBean;

/**
 * 健康档案的一页：第一页替换列表，之后的页接在后面
 */
class HealthQueryCallback implements RequestCallback<HealthRecordBean> {

	private final HealthRecordsActivity activity;

	HealthQueryCallback(HealthRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<HealthRecordBean> request, Response<HealthRecordBean> response) {
		HealthRecordBean result = response.getT();
		activity.healthRecord = result;
		// Only page "0" counts as the first page; any other value appends to what is already
		// loaded.
		if ("0".equals(activity.page)) {
			activity.records.clear();
		}
		if (result != null) {
			// totalCount stores the total number of pages, not of records.
			activity.totalCount = result.getTotalPages();
			if (result.getContent() != null) {
				activity.records.addAll(result.getContent());
			}
		}
		// Runs even for a null result, so the list and its states are always updated.
		activity.updateList();
	}

	@Override
	public void onFailure(Request<HealthRecordBean> request, RequestError error) {
		// Both states are stopped because the failed request may have been either a refresh or a
		// load-more.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onParseError(Request<HealthRecordBean> request) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onError(Request<HealthRecordBean> request, int errorCode) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
