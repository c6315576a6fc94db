/*
 * Success listener for submitting the reissue address that also supplies the JSON body.
 * OilCardApi.submitReissueAddress reads getParams and the package-visible context. On success it
 * opens OilLossSuccessActivity through the page's launch method and then finishes the address
 * page.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

import java.util.HashMap;

/**
 * 补卡地址已提交，挂失完成：打开挂失成功页
 */
class ReissueAddressCallback implements RequestListener<String> {

	final Context context;
	private final OilCardReisueAddressActivity activity;
	private final String name;
	private final String phone;
	private final String address;

	ReissueAddressCallback(Context context, OilCardReisueAddressActivity activity, String name, String phone,
			String address) {
		this.context = context;
		this.activity = activity;
		this.name = name;
		this.phone = phone;
		this.address = address;
	}

	/** 收件人、手机号、地址与挂失时校验过的验证码 */
	HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("mobile", phone);
		params.put("address", address);
		// The code is read from the page when getParams runs, so the page must set it before
		// submitReissueAddress is called.
		params.put("checkCode", activity.checkCode);
		return params;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		activity.launch(OilLossSuccessActivity.class);
		activity.finish();
	}
}
