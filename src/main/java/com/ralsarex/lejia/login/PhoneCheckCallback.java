/*
 * Opens the next screen once the server reports whether the entered phone number is registered. A
 * registered number goes to LoginActivity, anything else to LoginAndRegisterActivity. The trimmed
 * phone number and the activity's entry flags are forwarded as extras. The screen is started for a
 * result so PhoneNumInputActivity receives it back.
 */
package com.ralsarex.lejia.login;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 手机号已注册时去登录，未注册时去注册；登录参数一并带过去
 */
class PhoneCheckCallback implements RequestListener<String> {

	private final PhoneNumInputActivity activity;
	private final Context context;

	PhoneCheckCallback(PhoneNumInputActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		JSONObject result = JSON.parseObject(response.getT());
		// A null parse result or a missing registered field counts as unregistered, which leads to
		// registration.
		boolean registered = result != null && result.getBooleanValue("registered");
		Intent intent = new Intent(context, registered ? LoginActivity.class : LoginAndRegisterActivity.class);
		intent.putExtra("phonenum", activity.phoneInput.getText().toString().trim());
		intent.putExtra("main_my", activity.fromMain);
		intent.putExtra("code", activity.eventCode);
		intent.putExtra("toactivity", activity.targetActivity);
		// Request code 200 is what the result comes back with.
		activity.startActivityForResult(intent, 200);
	}
}
