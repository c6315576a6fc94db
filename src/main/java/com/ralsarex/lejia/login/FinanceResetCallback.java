/*
 * After the SMS code passes the check, hides the prompt line and submits the new password. It
 * sends the phone number, the typed code and the typed password, all read from the reset screen.
 */
package com.ralsarex.lejia.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 短信验证码校验通过：提交新密码
 */
class FinanceResetCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;
	private final Context context;

	FinanceResetCallback(FinanceForgetPwdOneActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		activity.promptLayout.setVisibility(View.GONE);
		// The code is read from the view when the reply arrives, so any edit made while waiting is
		// what gets sent.
		String verifyCode = ((EditText) activity.findViewById(R.id.et_msgcode)).getText().toString();
		// Arguments go in the order phone, code, password.
		activity.submitPassword(activity.phoneNumber, verifyCode, activity.passwordInput.getText().toString());
	}
}
