/*
 * Called once a trip's trace has been deleted: removes the selected row from records and then
 * shows the empty hint or refreshes the list; failures leave the list unchanged.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 行程轨迹已删除：从列表中去掉这条行程
 */
class DriveRecordTraceCallback implements RequestCallback<DrivingReportVOBean> {

	private final DriveRecordActivity activity;

	DriveRecordTraceCallback(DriveRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<DrivingReportVOBean> request, Response<DrivingReportVOBean> response) {
		// Guards against an index that is no longer in range, for example if records was reloaded
		// in the meantime.
		if (activity.selectedIndex < activity.records.size()) {
			activity.records.remove(activity.selectedIndex);
		}
		// Deleting the last trip switches to the empty hint.
		if (activity.records.isEmpty()) {
			activity.showEmptyRecord();
		} else if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(Request<DrivingReportVOBean> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<DrivingReportVOBean> request) {
	}

	@Override
	public void onError(Request<DrivingReportVOBean> request, int errorCode) {
	}
}
