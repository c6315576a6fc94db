/*
 * Handles the OBD data request for the detail screen: each success replaces obdData and rebuilds
 * the list adapter; failures leave the current list as it is.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * OBD数据返回：列出各项数据
 */
class DetailResultCallback implements RequestCallback<List<OBDdataBean>> {

	private final CurrentCarInfoDetailActivity activity;

	DetailResultCallback(CurrentCarInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<OBDdataBean>> request, Response<List<OBDdataBean>> response) {
		List<OBDdataBean> data = response.getT();
		// Unlike CarInfoResultCallback, an empty or null response is not skipped: it clears the
		// list. The data is copied into a new ArrayList, so later edits to obdData do not touch
		// the response's list.
		activity.obdData = data == null ? new ArrayList<OBDdataBean>() : new ArrayList<OBDdataBean>(data);
		// No visibility check is made, so the adapter is rebuilt even after the screen is hidden.
		activity.setupAdapter();
	}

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
