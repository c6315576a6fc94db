/*
 * Finishes the login flow on LoginActivity once user information has loaded, as three steps in a
 * fixed order.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 登录后取到用户信息：通知等待登录的页面刷新（code），打开登录前要去的页面（toactivity），
 * 再关闭手机号输入页和登录页
 */
class FetchUserCallback implements RequestListener<User> {

	private final LoginActivity activity;
	private final Context context;

	FetchUserCallback(LoginActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// -1 means no page asked to be told; any other code is posted as a MessageEvent with no
		// payload.
		if (activity.eventCode != -1) {
			EventBus.getDefault().post(new MessageEvent(activity.eventCode, null));
		}
		// targetActivity is a class; null means there is no page to open.
		if (activity.targetActivity != null) {
			context.startActivity(new Intent(context, activity.targetActivity));
		}
		// Posted last and always, so the phone input screen gets its finish event after any target
		// page has been started.
		EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_FINISHI_PhoneNumInputActivity, null));
	}
}
