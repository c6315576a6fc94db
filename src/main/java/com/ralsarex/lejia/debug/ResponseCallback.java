/*
 * Shows a generic debug request's outcome in the result text.
 */
package com.ralsarex.lejia.debug;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;

/**
 * 调试请求的结果：显示返回的数据或失败原因
 */
class ResponseCallback implements RequestCallback<ResMessage> {

	private final DebugActivity activity;

	ResponseCallback(DebugActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ResMessage> request, Response<ResMessage> response) {
		// Shows the raw JSON of the response rather than fields of the parsed ResMessage.
		activity.resultText.setText("操作成功\r\n 响应数据为：" + response.getJson());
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
