/*
 * Stores the last trip report and the day's report on BoxFormActivity, then posts message 0 to
 * reportHandler so the details are redrawn; failures change nothing.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportCombinationVO;

/**
 * 最近一次行程与当日的驾驶报告返回：记下并刷新车辆详情
 */
class LastReportResponseListener implements RequestCallback<DrivingReportCombinationVO> {

	private final BoxFormActivity activity;

	LastReportResponseListener(BoxFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<DrivingReportCombinationVO> request,
			Response<DrivingReportCombinationVO> response) {
		DrivingReportCombinationVO report = response.getT();
		// Both fields are set to null when the response is null, so old reports are not shown with
		// new data.
		activity.drivingReport = report == null ? null : report.getdReportVO();
		activity.dailyReport = report == null ? null : report.getDdReportVO();
		// The message is sent even when both reports are null, so the handler must accept nulls.
		activity.reportHandler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(Request<DrivingReportCombinationVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<DrivingReportCombinationVO> request) {
	}

	@Override
	public void onError(Request<DrivingReportCombinationVO> request, int errorCode) {
	}
}
