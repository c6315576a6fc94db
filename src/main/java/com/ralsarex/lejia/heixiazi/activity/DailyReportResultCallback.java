/*
 * Stores the daily driving report on DriveDailyActivity and posts message 0 so the views are
 * refreshed by the activity's handler; failure callbacks do nothing, so the previous report stays
 * shown.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;

/**
 * 驾驶日报返回：没有当天的报告时按零显示
 */
class DailyReportResultCallback implements RequestCallback<DailyDrivingReportVO> {

	private final DriveDailyActivity activity;

	DailyReportResultCallback(DriveDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<DailyDrivingReportVO> request, Response<DailyDrivingReportVO> response) {
		activity.report = response.getT();
		// A missing report becomes an empty DailyDrivingReportVO, so a handler that checks report
		// != null, such as DriveDailyHandler, still refreshes and shows zero values.
		if (activity.report == null) {
			activity.report = new DailyDrivingReportVO();
		}
		// The refresh is posted as a message rather than done here.
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(Request<DailyDrivingReportVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<DailyDrivingReportVO> request) {
	}

	@Override
	public void onError(Request<DailyDrivingReportVO> request, int errorCode) {
	}
}
