/*
 * Final step of the register flow. Success, error and failure all lead to the same close, which
 * posts a finish event on the default EventBus and then finishes LoginAndRegisterActivity. The
 * outcome of the request therefore never keeps the user on this screen.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 登录状态确认（或没查到）：关闭登录注册流程的页面
 */
class LoginRegisterCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;

	LoginRegisterCallback(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		close();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		close();
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		close();
	}

	private void close() {
		// The event is posted first and the activity is finished after it; the event carries no
		// payload, only its tag.
		EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_FINISHI_LoginAndRegisterActivity, null));
		activity.finish();
	}
}
