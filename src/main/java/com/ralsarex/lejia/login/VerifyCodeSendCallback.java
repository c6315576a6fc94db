package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 登录验证码已发送：开始倒计时；失败时提示原因并要求图形验证码
 */
class VerifyCodeSendCallback implements RequestListener<String> {

	private final VerifyCodeLoginActivity activity;

	VerifyCodeSendCallback(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, activity.getString(R.string.verify_code_sent));
		activity.getCodeButton.setClickable(false);
		activity.countDownTimer.start();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// 平台拒绝发送时（如发送太频繁），提示后要求输入图形验证码再发
		CommonUtils.showToast(activity, error.getMessage());
		activity.showDialog();
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
