/*
 * Loads the day's trips into DriveRecordActivity: records is refilled from the response and shown
 * through a new DriveRecordAdapter; an empty result and every failure call showEmptyRecord.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportBean;

/**
 * 当天的行程列表：没有行程时显示空白提示
 */
class DriveRecordListCallback implements RequestCallback<DrivingReportBean> {

	private final DriveRecordActivity activity;

	DriveRecordListCallback(DriveRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<DrivingReportBean> request, Response<DrivingReportBean> response) {
		activity.report = response.getT();
		// Cleared first so trips from an earlier load are not kept.
		activity.records.clear();
		if (activity.report != null && activity.report.getContent() != null) {
			activity.records.addAll(activity.report.getContent());
		}
		// Also reached when the report or its content is null.
		if (activity.records.isEmpty()) {
			activity.showEmptyRecord();
			return;
		}
		// A fresh adapter is built on each success and given the activity's records list, the same
		// list DriveRecordTraceCallback later removes from.
		activity.adapter = new DriveRecordAdapter(activity);
		activity.adapter.setList(activity.records);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	public void onFailure(Request<DrivingReportBean> request, RequestError error) {
		activity.showEmptyRecord();
	}

	@Override
	public void onParseError(Request<DrivingReportBean> request) {
		activity.showEmptyRecord();
	}

	@Override
	public void onError(Request<DrivingReportBean> request, int errorCode) {
		activity.showEmptyRecord();
	}
}
