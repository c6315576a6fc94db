/*
 * Builds the POST request for step two of password recovery. It sends the phone number from
 * ForgetPwdTwoActivity, the md5 value from the code check and the new password as form parameters
 * to the reset path under LoginManager.BASE_URL.
 */
package com.ralsarex.lejia.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.login.manager.LoginManager;

import java.util.HashMap;

/**
 * 找回密码第二步的请求：凭校验通过时拿到的 md5 设置新密码
 */
class ResetPasswordRequest extends Request<String> {

	ResetPasswordRequest(ForgetPwdTwoActivity activity, Context context, String md5, String newPassword) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The login name is taken from the activity's phone field, not passed in separately.
		params.put("loginName", activity.phone);
		params.put("md5", md5);
		params.put("password", newPassword);
		setUrl(LoginManager.BASE_URL + "/password/reset");
		setMethod(METHOD_POST);
		setParams(params);
	}
}
