/*
 * Shows a toast on PhoneNumInputActivity when the phone check does not succeed. onError uses the
 * RequestError's message and onFailure the fixed request_failed string. No navigation happens, so
 * the user stays on the input screen.
 */
package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.newlogin.bean.PhoneIsRegister;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 查询手机号失败的提示
 */
class CheckPhoneErrorListener implements RequestListener<PhoneIsRegister> {

	private final PhoneNumInputActivity activity;

	CheckPhoneErrorListener(PhoneNumInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<PhoneIsRegister> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
	}

	@Override
	public void onFailure(Request<PhoneIsRegister> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
