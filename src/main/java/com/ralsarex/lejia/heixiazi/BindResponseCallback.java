package com.ralsarex.lejia.heixiazi;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 绑定或解绑盒子成功：提示后关闭页面
 */
class BindResponseCallback implements RequestCallback<Object> {

	private final BindBoxByQrcodeActivity activity;
	private final int messageId;

	BindResponseCallback(BindBoxByQrcodeActivity activity, int messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		CommonUtils.showToast(activity, messageId);
		activity.setResult(android.app.Activity.RESULT_OK);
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
