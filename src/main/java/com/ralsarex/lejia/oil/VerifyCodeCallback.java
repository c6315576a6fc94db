/*
 * Supplies the parameters for checking a verification code and, when the check succeeds, forwards
 * that same code to the reissue-address screen. The phone number is read from the activity's user
 * only when getParams is called, so that user must already be set by then.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.register.manager.RegisterManager;

import java.util.HashMap;

/**
 * 挂失验证码校验通过：带着验证码去填写补卡寄送地址
 */
class VerifyCodeCallback implements RegisterManager.ParamsListener {

	private final Context context;
	private final LossActivity activity;
	private final String code;

	VerifyCodeCallback(Context context, LossActivity activity, String code) {
		this.context = context;
		this.activity = activity;
		this.code = code;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only two keys are sent; HashMap accepts null values, so a null phone or code goes into
		// the map as it is.
		params.put("phone", activity.user.getPhone());
		params.put("verifyCode", code);
		return params;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent intent = new Intent(context, OilCardReisueAddressActivity.class);
		// The code goes out under the key checkCode, not verifyCode as in the request parameters.
		intent.putExtra("checkCode", code);
		activity.launch(intent);
	}
}
