/*
 * Success handler for the SMS code request: it starts the activity's countDownTimer and then shows
 * the verify_code_sent toast. Only the activity argument is stored.
 */
package com.ralsarex.lejia.my;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 短信验证码已发出：开始倒计时
 */
class SendSmsCodeCallback implements RequestListener<String> {

	private final MySetPaymentPasswordOne_newActivity activity;

	SendSmsCodeCallback(MySetPaymentPasswordOne_newActivity activity, Context context, String phone) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		activity.countDownTimer.start();
		CommonUtils.showToast(activity, R.string.verify_code_sent);
	}
}
