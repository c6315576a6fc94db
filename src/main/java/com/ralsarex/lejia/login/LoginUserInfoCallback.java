/*
 * Ends the login once the user-info fetch returns, whatever its outcome. Success, error and
 * failure all close the same way: they post the LoginActivity finish event, set RESULT_OK and
 * finish the given activity. A failed profile fetch therefore still counts as a completed login.
 */
package com.ralsarex.lejia.login;

import android.app.Activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 登录完成（用户信息已取或没取到）：关闭登录相关页面
 */
class LoginUserInfoCallback implements RequestListener<User> {

	private final Activity activity;

	LoginUserInfoCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		close();
	}

	@Override
	public void onError(Request<User> request, RequestError error) {
		close();
	}

	@Override
	public void onFailure(Request<User> request, int type) {
		close();
	}

	private void close() {
		EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_FINISHI_LoginActivity, null));
		// RESULT_OK has to be set before finish for the starting screen to receive it;
		// PhoneCheckCallback starts these screens for a result.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
