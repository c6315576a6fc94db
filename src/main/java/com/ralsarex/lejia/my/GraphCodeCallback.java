/*
 * Reacts to the request for a phone-change SMS code. On success it starts the activity's countdown
 * and shows a toast. A server error whose code asks for a picture code opens that dialog instead.
 * Any other error, or a transport failure, re-enables the code button.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 更换手机号的验证码：发出后开始倒计时；需要图形验证码时弹出图形验证码框，其他失败提示原因并恢复按钮
 */
class GraphCodeCallback implements RequestListener<Object> {

	private final MyPhoneActivity activity;

	GraphCodeCallback(MyPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.countDownTimer.start();
		CommonUtils.showToast(activity, R.string.verify_code_sent);
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		// getErrorMsg may be null, so it is checked before its code is read. Only a matching code
		// takes the dialog path, and that path returns without resetting the button.
		if (error.getErrorMsg() != null
				&& LoginManager.CODE_NEED_GRAPH_CODE.equals(error.getErrorMsg().getCode())) {
			activity.showGraphCodeDialog();
			return;
		}
		CommonUtils.showToast(activity, error.getMessage());
		activity.resetCodeButton();
	}

	@Override
	public void onFailure(Request<Object> request, int type) {
		// A failure carries no message, so only the button is restored and no toast is shown.
		activity.resetCodeButton();
	}
}
