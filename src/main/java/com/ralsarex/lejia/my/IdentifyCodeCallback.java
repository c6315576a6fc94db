/*
 * Handles only the failed outcomes of sending the activation SMS code. Both a server error and a
 * transport failure reset the activity's button so the user can request the code again.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 激活验证码发送失败：停止倒计时，可重新获取
 */
class IdentifyCodeCallback implements RequestListener<Object> {

	private final MyJhyzActivity activity;

	IdentifyCodeCallback(MyJhyzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		activity.resetIdentifyButton();
	}

	@Override
	public void onFailure(Request<Object> request, int type) {
		activity.resetIdentifyButton();
	}
}
