package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 保养提醒已保存：提示后关闭页面
 */
class MaintainSaveCallback implements RequestCallback<Object> {

	private final MaintenanceSetActivity activity;

	MaintainSaveCallback(MaintenanceSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		CommonUtils.showToast(activity, R.string.hxz_save_success);
		activity.finish();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
