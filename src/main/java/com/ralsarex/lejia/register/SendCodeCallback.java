/*
 * Listens for the result of sending the registration SMS code. Success shows a toast and starts
 * the activity's countdown timer. An error shows the server message. A failure shows the generic
 * request_failed text.
 */
package com.ralsarex.lejia.register;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 注册验证码已发送：开始倒计时；失败时提示原因，平台要求时输入图形验证码
 */
class SendCodeCallback implements RequestListener<String> {

	private final RegisterOneActivity activity;

	SendCodeCallback(RegisterOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, activity.getString(R.string.verify_code_sent));
		activity.countDownTimer.start();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The message is shown in every error case. The image-code dialog opens on top only when
		// the error code equals LoginManager.CODE_NEED_GRAPH_CODE, and a missing error body skips
		// that check.
		CommonUtils.showToast(activity, error.getMessage());
		// 平台要求图形验证码时，输入后再发
		if (error.getErrorMsg() != null
				&& LoginManager.CODE_NEED_GRAPH_CODE.equals(error.getErrorMsg().getCode())) {
			activity.showPhoneDialog();
		}
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
