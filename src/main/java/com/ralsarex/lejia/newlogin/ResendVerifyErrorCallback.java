package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码发送失败：提示原因并要求图形验证码
 */
class ResendVerifyErrorCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;

	ResendVerifyErrorCallback(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// 平台拒绝发送时（如发送太频繁），提示后要求输入图形验证码再发
		CommonUtils.showToast(activity, error.getMessage());
		activity.showImageCodeDialog();
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
