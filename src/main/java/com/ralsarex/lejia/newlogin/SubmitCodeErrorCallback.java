/*
 * Shows failed requests of the forgot-password page in its prompt row. A rejection shows the
 * platform's message, and a request with no reply shows the generic request-failed text. The row
 * is made visible before its text is set, and it stays visible until SubmitCodeCallback hides it.
 */
package com.ralsarex.lejia.newlogin;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;

/**
 * 验证码校验或密码重置失败：在提示行显示原因
 */
class SubmitCodeErrorCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;

	SubmitCodeErrorCallback(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(R.string.request_failed);
	}
}
