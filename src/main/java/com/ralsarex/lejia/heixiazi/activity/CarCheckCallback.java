/*
 * Stores the latest check result on HealthRecordsActivity as checkResult. Nothing is redrawn here,
 * so the activity reads the field later. A null response body overwrites an earlier result with
 * null, and failures keep the previous value.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;

/**
 * 最近一次体检结果返回：记下
 */
class CarCheckCallback implements RequestCallback<CarCheckResultBean> {

	private final HealthRecordsActivity activity;

	CarCheckCallback(HealthRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CarCheckResultBean> request, Response<CarCheckResultBean> response) {
		activity.checkResult = response.getT();
	}

	@Override
	public void onFailure(Request<CarCheckResultBean> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<CarCheckResultBean> request) {
	}

	@Override
	public void onError(Request<CarCheckResultBean> request, int errorCode) {
	}
}
