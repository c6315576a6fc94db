/*
 * Handles one page of guard records. The first page, or a missing list, starts a fresh list, and
 * later pages are appended. Then either the no-data layout or the list is shown, and showRecords
 * runs. Failure, parse error and error only call stopLoading.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.responsebean.CarTraceVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListCarTraceVO;

import java.util.ArrayList;

/**
 * 异常记录的一页：第一页替换列表，之后的页接在后面；没有记录时显示无数据
 */
class TraceCallback implements RequestCallback<ListCarTraceVO> {

	private final CarGuardRecordActivity activity;

	TraceCallback(CarGuardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ListCarTraceVO> request, Response<ListCarTraceVO> response) {
		activity.traceList = response.getT();
		// firstPage must be non-null. When page equals it, the load is a refresh and earlier
		// entries are dropped.
		if (activity.firstPage.equals(activity.page) || activity.traces == null) {
			activity.traces = new ArrayList<CarTraceVO>();
		}
		// A null body or null content adds nothing, so an empty first page still shows the no-data
		// layout.
		if (activity.traceList != null && activity.traceList.getContent() != null) {
			activity.traces.addAll(activity.traceList.getContent());
		}
		boolean empty = activity.traces.isEmpty();
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.showRecords();
	}

	@Override
	public void onFailure(Request<ListCarTraceVO> request, RequestError error) {
		activity.stopLoading();
	}

	@Override
	public void onParseError(Request<ListCarTraceVO> request) {
		activity.stopLoading();
	}

	@Override
	public void onError(Request<ListCarTraceVO> request, int errorCode) {
		activity.stopLoading();
	}
}
