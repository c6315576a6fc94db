/*
 * Error handler that shows promptLayout with the error message in promptText, then calls
 * showDialog with the phone number given at construction.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 短信验证码发送失败：显示原因，并询问是否改用语音验证码
 */
class SendSmsCodeErrorListener implements RequestListener<String> {

	private final MySetPaymentPasswordOne_newActivity activity;
	/**
	 * Passed to showDialog when the request fails.
	 */
	private final String phone;

	SendSmsCodeErrorListener(MySetPaymentPasswordOne_newActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
		activity.showDialog(phone);
	}
}
