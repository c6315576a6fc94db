/*
 * Handles a successful pay-password code request. It shows a toast and starts the activity's
 * countdown timer, which SendSmsErrorCallback cancels if the send fails.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;

import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 支付密码验证码已发送：开始倒计时
 */
class SendSmsCallback extends BaseFragmentJsonHttpResponseHandler {

	private final MysmscodeActivity activity;

	SendSmsCallback(Activity context, MysmscodeActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		CommonUtils.showToast(activity, "验证码已发送");
		activity.countDownTimer.start();
	}
}
