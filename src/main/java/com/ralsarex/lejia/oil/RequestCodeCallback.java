/*
 * Supplies the parameters for the first loss-code request and handles its success. The parameters
 * are the code type and the phone of LossActivity's user, and on success a toast names the number
 * the code went to. CODE_TYPE is shared with SendCodeCallback, so both requests ask for the same
 * kind of code.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;

import java.util.HashMap;

/**
 * 获取挂失验证码：发到登录用户的手机号
 */
class RequestCodeCallback implements RegisterManager.ParamsListener {

	/** 加油卡挂失的验证码类型 */
	static final String CODE_TYPE = "7";

	private final Context context;
	private final LossActivity activity;

	RequestCodeCallback(Context context, LossActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", CODE_TYPE);
		// activity.user must be set before getParams runs. Its phone is read again in onSuccess,
		// so the toast names the same number unless the user object changes in between.
		params.put("phone", activity.user.getPhone());
		return params;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(context, "验证码已发送至" + activity.user.getPhone());
	}
}
