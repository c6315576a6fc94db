/*
 * Stores the parsed alarm list on CarGuardActivity, builds the alarms list from it and calls
 * updateAlarms. A failure, parse error or error code leaves the activity's previous alarm data as
 * it was.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.responsebean.AlermListVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListAlermListVO;

import java.util.ArrayList;

/**
 * 警报返回：显示有记录的各类警报
 */
class AlarmTypeCallback implements RequestCallback<ListAlermListVO> {

	private final CarGuardActivity activity;

	AlarmTypeCallback(CarGuardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ListAlermListVO> request, Response<ListAlermListVO> response) {
		activity.alarmList = response.getT();
		// A new list is created each time, so updateAlarms never sees entries from an earlier
		// response; a null response leaves the list empty.
		activity.alarms = new ArrayList<AlermListVO>();
		if (activity.alarmList != null && activity.alarmList.getAlermListVOs() != null) {
			// 没有发生过的警报类别不显示
			for (AlermListVO item : activity.alarmList.getAlermListVOs()) {
				if (item.getAlermVO() != null) {
					activity.alarms.add(item);
				}
			}
		}
		activity.updateAlarms();
	}

	@Override
	public void onFailure(Request<ListAlermListVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<ListAlermListVO> request) {
	}

	@Override
	public void onError(Request<ListAlermListVO> request, int errorCode) {
	}
}
