/*
 * Shows a confirmation toast once the payment-password change request succeeds, then closes the
 * password screen so the user lands back on the previous one.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 修改支付密码成功：提示并关闭页面
 */
class ChangePasswordCallback implements RequestListener<Object> {

	private final MyPaymentPasswordActivity activity;

	ChangePasswordCallback(MyPaymentPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		CommonUtils.showToast(activity, R.string.tip_payment_password_modify_success);
		// Finishing only after the toast is queued lets the message outlive the closed screen.
		activity.finish();
	}
}
