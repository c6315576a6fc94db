/*
 * Handles a successful code request on the register page. It shows a code-sent toast through the
 * given context, disables the resend text and starts the page's countdown, whose ticks re-enable
 * the text when the count reaches zero.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码已发送：提示并开始倒计时
 */
class ResendVerifyCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;
	private final Context context;

	ResendVerifyCallback(LoginAndRegisterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(context, R.string.verify_code_sent);
		// The text is disabled before the first tick runs, so it cannot be tapped while the
		// countdown is starting.
		activity.resendText.setEnabled(false);
		activity.startCountdown();
	}
}
