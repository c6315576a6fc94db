/*
 * Success handler shared by two screens. The constructor that was used decides which activity
 * field is set, and onSuccess branches on whether twoActivity is null.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 支付密码设置（或找回后重设）成功：记下已设支付密码，返回结果码（旧版页面 20，交给第一步；
 * 新版页面 30，经验证页转给打开它的页面）并关闭页面
 */
class SetPasswordCallback implements RequestListener<Object> {

	private MySetPaymentPasswordTwoActivity twoActivity;
	private MySetPaymentPasswordTwo_newActivity twoNewActivity;

	SetPasswordCallback(MySetPaymentPasswordTwoActivity activity) {
		this.twoActivity = activity;
	}

	SetPasswordCallback(MySetPaymentPasswordTwo_newActivity activity) {
		this.twoNewActivity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// Sets the pay-key flag only when a user is cached. Without a user, the toast, result and
		// finish still run.
		if (VehicleApp.getInstance().getUserInfo() != null) {
			VehicleApp.getInstance().getUserInfo().setHavePayKey(true);
		}
		if (twoActivity != null) {
			CommonUtils.showToast(twoActivity, R.string.tip_payment_password_set_success);
			// The result is set before finish so the waiting page receives 20 here, or 30 in the
			// other branch.
			twoActivity.setResult(20);
			twoActivity.finish();
		} else {
			CommonUtils.showToast(twoNewActivity, R.string.tip_payment_password_set_success);
			twoNewActivity.setResult(30);
			twoNewActivity.finish();
		}
	}
}
