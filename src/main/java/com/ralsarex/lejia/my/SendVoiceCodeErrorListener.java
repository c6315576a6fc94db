package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 语音验证码发送失败：在验证码下方显示原因
 */
class SendVoiceCodeErrorListener implements RequestListener<String> {

	private final MySetPaymentPasswordOne_newActivity activity;

	SendVoiceCodeErrorListener(MySetPaymentPasswordOne_newActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}
}
