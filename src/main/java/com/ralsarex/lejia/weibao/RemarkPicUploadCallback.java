/*
 * Ends the picture upload that OrderResultCallback started. Success, failure, parse error and
 * error code all call gotoSuccess, so a failed upload never keeps the user on the submit page.
 * Each of the four callbacks must keep that call, or the outcome it handles goes nowhere.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 备注图片上传结束（成功与否订单都已生成）：进入预约成功页
 */
class RemarkPicUploadCallback implements RequestCallback<Object> {

	private final WBOrderSubmitActivity activity;

	RemarkPicUploadCallback(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.gotoSuccess();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
		activity.gotoSuccess();
	}

	@Override
	public void onParseError(Request<Object> request) {
		activity.gotoSuccess();
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
		activity.gotoSuccess();
	}
}
