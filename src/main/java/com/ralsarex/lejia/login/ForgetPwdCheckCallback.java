/*
 * Handles the reply to the forgot-password code check. The reply's JSON gives an md5 value, cached
 * under "forget_pwd_md5", and a nickname. The phone and nickname then go to ForgetPwdTwoActivity,
 * and this screen closes. Errors show the server's message or the generic request_failed text and
 * keep the screen open.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码校验通过：记下服务端给的凭证 md5，带着昵称进入设置新密码
 */
class ForgetPwdCheckCallback implements RequestListener<String> {

	private final ForgetPwdOneActivity activity;

	ForgetPwdCheckCallback(ForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		JSONObject result = JSON.parseObject(response.getT());
		String nickname = null;
		// If parsing yields null, nothing is cached and the nickname stays null, but the flow
		// still moves on.
		if (result != null) {
			CacheUtils.putString("forget_pwd_md5", result.getString("md5"));
			// Read from the "nikename" key and passed on under the same key.
			nickname = result.getString("nikename");
		}
		Intent intent = new Intent(activity, ForgetPwdTwoActivity.class);
		intent.putExtra("phone", activity.phone);
		intent.putExtra("nikename", nickname);
		activity.launch(intent);
		activity.finish();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
