/*
 * Stores the saved maintenance reminder on MaintenanceSetActivity and fills the form; failures
 * leave the form as it is.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.requestbean.MaintainRemindVO;

/**
 * 已设的保养提醒返回：填入里程和日期
 */
class MaintainLoadCallback implements RequestCallback<MaintainRemindVO> {

	private final MaintenanceSetActivity activity;

	MaintainLoadCallback(MaintenanceSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<MaintainRemindVO> request, Response<MaintainRemindVO> response) {
		// May be null when nothing is saved; fillData is called anyway and must handle that case.
		activity.maintainRemind = response.getT();
		activity.fillData();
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
