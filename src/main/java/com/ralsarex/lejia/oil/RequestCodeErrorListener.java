/*
 * Error listener for the loss-code request. When the error code equals CODE_GRAPH_REQUIRED, it
 * opens the page's dialog and returns without touching the prompt row. Any other rejection shows
 * its message in the prompt row. onError is the only method overridden here.
 */
package com.ralsarex.lejia.oil;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 验证码没发出去：要求图形验证码时弹出图形验证码框，其余情况在提示区显示原因
 */
class RequestCodeErrorListener implements RequestListener<String> {

	/** 平台要求先输入图形验证码 */
	private static final String CODE_GRAPH_REQUIRED = "2003";

	private final LossActivity activity;

	RequestCodeErrorListener(LossActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The null check on getErrorMsg sends errors without a detail object on to the prompt row.
		if (error.getErrorMsg() != null && CODE_GRAPH_REQUIRED.equals(error.getErrorMsg().getCode())) {
			activity.showDialog();
			return;
		}
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}
}
