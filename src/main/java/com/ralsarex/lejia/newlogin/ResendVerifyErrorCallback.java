/*
 * Handles a failed code request on the register page. A rejection shows the platform's message as
 * a toast, and when the error code equals LoginManager.CODE_NEED_GRAPH_CODE it also opens the
 * page's image-code dialog. An undelivered request shows the generic request-failed toast.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码发送失败：提示原因，平台要求时输入图形验证码
 */
class ResendVerifyErrorCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;

	ResendVerifyErrorCallback(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The toast comes first, so when a graphic code is needed the message and the dialog
		// appear together.
		CommonUtils.showToast(activity, error.getMessage());
		// 平台要求图形验证码时，输入后再发
		if (error.getErrorMsg() != null
				&& LoginManager.CODE_NEED_GRAPH_CODE.equals(error.getErrorMsg().getCode())) {
			activity.showImageCodeDialog();
		}
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
