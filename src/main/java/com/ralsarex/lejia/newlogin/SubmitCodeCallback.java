/*
 * Handles a passed code check on the forgot-password page by hiding the prompt row that the error
 * listeners show. Setting it to GONE also frees the row's layout space.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 验证码校验通过：收起错误提示
 */
class SubmitCodeCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;
	private final Context context;

	SubmitCodeCallback(FinanceForgetPwdOneActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		activity.promptLayout.setVisibility(View.GONE);
	}
}
