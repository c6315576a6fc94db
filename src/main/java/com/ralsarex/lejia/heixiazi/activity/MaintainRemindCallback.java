/*
 * Stores the maintenance-reminder result from a request on HealthRecordsActivity for later use.
 * The failure, parse-error and error callbacks leave the stored value as it was.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.requestbean.MaintainRemindVO;

/**
 * 保养提醒返回：记下
 */
class MaintainRemindCallback implements RequestCallback<MaintainRemindVO> {

	private final HealthRecordsActivity activity;

	MaintainRemindCallback(HealthRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<MaintainRemindVO> request, Response<MaintainRemindVO> response) {
		// getT() is the parsed body, so a null result replaces any earlier value with null.
		activity.maintainRemind = response.getT();
	}

	@Override
	public void onFailure(Request<MaintainRemindVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<MaintainRemindVO> request) {
	}

	@Override
	public void onError(Request<MaintainRemindVO> request, int errorCode) {
	}
}
