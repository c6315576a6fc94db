/*
 * Handles a failed code request on the forgot-password page. It makes the prompt row visible and
 * fills it with the platform's message, or with the generic request-failed text when no reply
 * arrived. If the error code equals LoginManager.CODE_NEED_GRAPH_CODE, it also opens the page's
 * confirm dialog.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.login.manager.LoginManager;

/**
 * 验证码发送失败：在提示行显示原因，平台要求时输入图形验证码
 */
class ResendCodeErrorCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;

	ResendCodeErrorCallback(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The row stays visible until something else hides it, for example SubmitCodeCallback
		// after a code check passes.
		activity.promptLayout.setVisibility(android.view.View.VISIBLE);
		activity.promptText.setText(error.getMessage());
		// 平台要求图形验证码时，输入后再发
		if (error.getErrorMsg() != null
				&& LoginManager.CODE_NEED_GRAPH_CODE.equals(error.getErrorMsg().getCode())) {
			activity.showConfirmDialog();
		}
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		activity.promptLayout.setVisibility(android.view.View.VISIBLE);
		activity.promptText.setText(R.string.request_failed);
	}
}
