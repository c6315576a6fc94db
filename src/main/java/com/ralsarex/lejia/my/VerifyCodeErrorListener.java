/*
 * On a failed code request, reveals the prompt area on the payment password page and shows the
 * error's message in it.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 验证码校验未通过或语音验证码没发出：在验证码下方显示原因
 */
class VerifyCodeErrorListener implements RequestListener<String> {

	private final MySetPaymentPasswordOne_newActivity activity;

	VerifyCodeErrorListener(MySetPaymentPasswordOne_newActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The prompt is made visible here. This listener never hides it again.
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}
}
