/*
 * Supplies the parameters for resending the loss code after the graphic-code dialog and handles
 * its success. It uses the same code type as RequestCodeCallback, the phone given when it was
 * built, and the dialog's entered code as the token. On success a toast names that phone.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.register.manager.RegisterManager;

import java.util.HashMap;

/**
 * 输入图形验证码后重发挂失验证码：发到绑定的手机号，带上图形验证码
 */
class SendCodeCallback implements RegisterManager.ParamsListener {

	private final Context context;
	private final LossActivity activity;
	private final String phone;

	SendCodeCallback(Context context, LossActivity activity, String phone) {
		this.context = context;
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", RequestCodeCallback.CODE_TYPE);
		// The phone comes from the constructor, not from activity.user, so the caller decides
		// which number receives the code.
		params.put("phone", phone);
		// When the page has no dialog, the token key is still sent with an empty value, so the map
		// always holds all three keys.
		params.put("token", activity.dialog == null ? "" : activity.dialog.getCode());
		return params;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(context, "验证码已发送至" + phone);
	}
}
