/*
 * After the SMS code passes the check, opens the pay-password screen with the password type, code
 * and phone. It then finishes this screen.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * 验证码校验通过：带着校验结果进入设置（或找回）支付密码
 */
class VerifyCallback extends BaseFragmentJsonHttpResponseHandler {

	private final MysmscodeActivity activity;

	VerifyCallback(Activity context, MysmscodeActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		Intent intent = new Intent(activity, SetingPayPwdActivity.class);
		intent.putExtra("typepwd", activity.pwdType);
		// 平台返回的校验结果里带着验证码，没有时用输入的验证码
		intent.putExtra("str_smscode", response.has("verificationCode") ? response.optString("verificationCode") : activity.code);
		intent.putExtra("phone", activity.phone);
		activity.launch(intent);
		// Finishing after the launch takes the code screen off the back stack, so Back from the
		// password screen does not return here.
		activity.finish();
	}
}
