/*
 * Shows failures of the reset flow's requests on the screen's prompt line. A server error shows
 * its own message, and a failed request shows the generic request_failed text. Both make the
 * prompt line visible, and FinanceResetCallback hides it again after a successful check.
 */
package com.ralsarex.lejia.login;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;

/**
 * 验证码发送、校验或新密码提交失败：在提示行显示原因
 */
class FinanceSubmitErrorCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;

	FinanceSubmitErrorCallback(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptView.setText(error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptView.setText(R.string.request_failed);
	}
}
