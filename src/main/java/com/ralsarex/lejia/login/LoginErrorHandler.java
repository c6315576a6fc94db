/*
 * Shared failure listener for the login and register flow that only informs the user. A reported
 * error shows its own message, and a transport failure shows the generic request-failed text.
 */
package com.ralsarex.lejia.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 登录注册流程里请求失败的提示
 */
class LoginErrorHandler implements RequestListener<String> {

	private final Context context;

	/**
	 * Only a Context is held, so any screen in the flow can pass itself.
	 */
	LoginErrorHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		CommonUtils.showToast(context, error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(context, R.string.request_failed);
	}
}
