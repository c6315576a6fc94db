/*
 * Shows the outcome of a delete request in the debug page's result text: success, error message,
 * parse failure, or error code.
 */
package com.ralsarex.lejia.debug;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;

/**
 * 删除结果：显示是否删除成功
 */
class EvaluatesCallback implements RequestCallback<ResMessage> {

	private final DebugActivity activity;

	EvaluatesCallback(DebugActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ResMessage> request, Response<ResMessage> response) {
		activity.resultText.setText("删除成功");
	}

	@Override
	public void onFailure(Request<ResMessage> request, RequestError error) {
		activity.resultText.setText(error.getMessage());
	}

	@Override
	public void onParseError(Request<ResMessage> request) {
		activity.resultText.setText("解析数据时，出问题了...");
	}

	@Override
	public void onError(Request<ResMessage> request, int errorCode) {
		activity.resultText.setText("请求失败：" + errorCode);
	}
}
