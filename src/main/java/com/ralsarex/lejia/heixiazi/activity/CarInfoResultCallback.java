/*
 * Handles the OBD data request for CurrentCarInfoActivity: a non-empty result replaces obdData and
 * redraws the dashboards; all other outcomes leave the screen unchanged.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;

import java.util.List;

/**
 * OBD数据返回：有数据时更新各个表盘
 */
class CarInfoResultCallback implements RequestCallback<List<OBDdataBean>> {

	private final CurrentCarInfoActivity activity;

	CarInfoResultCallback(CurrentCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<OBDdataBean>> request, Response<List<OBDdataBean>> response) {
		List<OBDdataBean> data = response.getT();
		// A null or empty list keeps the previous obdData, so the dashboards keep their last
		// values instead of going blank, and nothing is drawn once visible is false.
		if (data != null && !data.isEmpty() && activity.visible) {
			activity.obdData = data;
			activity.updateDashboards();
		}
	}

	/**
	 * Failures do nothing here; the old values stay on screen.
	 */
	@Override
	public void onFailure(Request<List<OBDdataBean>> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<List<OBDdataBean>> request) {
	}

	@Override
	public void onError(Request<List<OBDdataBean>> request, int errorCode) {
	}
}
