/*
 * Handles a failed user-info request after login. Both a rejected request and one that never got a
 * reply post the same finish event for the phone-number input page over the default EventBus, and
 * no message is shown to the user.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 已登录但用户信息没取到：仍结束登录流程，用户信息在进入“我的”时再取
 */
class FetchUserErrorCallback implements RequestListener<User> {

	private final LoginActivity activity;

	FetchUserErrorCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<User> request, RequestError error) {
		close();
	}

	@Override
	public void onFailure(Request<User> request, int type) {
		close();
	}

	/**
	 * Both onError and onFailure come here, so the two failure paths end the flow in the same way.
	 */
	private void close() {
		EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_FINISHI_PhoneNumInputActivity, null));
	}
}
