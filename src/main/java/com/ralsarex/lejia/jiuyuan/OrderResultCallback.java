/*
 * Shows a confirmation alert once the rescue order request succeeds.
 */
package com.ralsarex.lejia.jiuyuan;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 救援单已提交：提示将有师傅联系
 */
class OrderResultCallback implements RequestCallback<String> {

	private final JiuYuanActivity activity;

	OrderResultCallback(JiuYuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// The response body is not read; any successful response shows the same alert.
		CommonUtils.showAlert(activity, activity.getString(R.string.jiuyuan_submit_success));
	}

	/**
	 * Failures, parse errors and error codes show nothing, so the user gets no alert in those
	 * cases.
	 */
	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
