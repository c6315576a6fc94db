/*
 * Routes PhoneNumInputActivity after the registration check: to LoginActivity if the phone is
 * registered, otherwise to LoginAndRegisterActivity. The trimmed phone number and the activity's
 * main_my, code and toactivity values are copied as extras, so the next screen knows where the
 * user came from.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.newlogin.bean.PhoneIsRegister;

/**
 * 手机号已注册时去输入密码登录，未注册时去注册；登录参数一并带过去
 */
class CheckPhoneCallback implements RequestListener<PhoneIsRegister> {

	private final PhoneNumInputActivity activity;
	private final Context context;

	CheckPhoneCallback(PhoneNumInputActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<PhoneIsRegister> request, Response<PhoneIsRegister> response) {
		PhoneIsRegister result = response.getT();
		// A null body counts as not registered, which sends the user to registration.
		boolean registered = result != null && result.isRegistered();
		Intent intent = new Intent(context, registered ? LoginActivity.class : LoginAndRegisterActivity.class);
		intent.putExtra("phonenum", activity.phoneEdit.getText().toString().trim());
		intent.putExtra("main_my", activity.fromMain);
		intent.putExtra("code", activity.eventCode);
		intent.putExtra("toactivity", activity.targetActivity);
		// Started for a result with request code 200, so the outcome returns to
		// PhoneNumInputActivity's onActivityResult under that code.
		activity.startActivityForResult(intent, 200);
	}
}
