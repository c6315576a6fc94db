/*
 * Runs once user info arrives after register-and-login. It posts a MessageEvent tagged
 * TAG_FINISHI_LoginAndRegisterActivity over the default EventBus, so that subscribers listening
 * for that tag can close, and then finishes this page. The user data in the response is not read.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 注册并登录完成：关闭手机号输入页和本页
 */
class UserInfoCallback implements RequestListener<User> {

	private final LoginAndRegisterActivity activity;
	private final Context context;

	UserInfoCallback(LoginAndRegisterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_FINISHI_LoginAndRegisterActivity, null));
		activity.finish();
	}
}
