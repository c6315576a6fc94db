/*
 * After the bind request is accepted, opens the phone verification page with the phone number, the
 * card bean held by BindCardActivity and an optional result flag read from the response body.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

import org.json.JSONObject;

/**
 * 绑卡请求已受理，验证码已发到银行预留手机：进入验证码页面；result 为 0 时是空卡绑定
 */
class BindCardCallback implements RequestCallback<String> {

	private final BindCardActivity activity;
	private final String phone;

	BindCardCallback(BindCardActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		String result = null;
		// The body may be absent or not a JSON object; any exception leaves result null, and the
		// next page then gets a null result extra.
		try {
			// optString with a null fallback keeps a missing key as null instead of turning it
			// into an empty string.
			result = new JSONObject(response.getT()).optString("result", null);
		} catch (Exception e) {
			// 没有 result 时按普通绑卡提交
		}
		Intent intent = new Intent(activity, BindCardVerifyPhoneNumActivity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("bank_card_info", activity.bankBean);
		intent.putExtra("result", result);
		activity.launch(intent);
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
