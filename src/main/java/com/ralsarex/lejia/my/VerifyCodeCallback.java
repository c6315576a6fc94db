/*
 * Once a verification code is accepted, moves on from whichever of three pages built the callback.
 * Each constructor sets one activity field, and onSuccess checks those fields in order.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 验证码校验通过：设置支付密码页进入设置密码一步；话费支付验证页转到支付成功页
 */
class VerifyCodeCallback implements RequestListener<String> {

	/**
	 * Only one of these three is set, by whichever constructor was used. code is set only together
	 * with oneNewActivity.
	 */
	private MySetPaymentPasswordOneActivity oneActivity;
	private MySetPaymentPasswordOne_newActivity oneNewActivity;
	private PayCodeVerifyActivity payActivity;
	private String code;

	VerifyCodeCallback(MySetPaymentPasswordOneActivity activity) {
		this.oneActivity = activity;
	}

	VerifyCodeCallback(MySetPaymentPasswordOne_newActivity activity, Context context, String phone, String code) {
		this.oneNewActivity = activity;
		this.code = code;
	}

	VerifyCodeCallback(PayCodeVerifyActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		if (oneActivity != null) {
			// The first page opens step two for a result with request code 1, passing its own code
			// and its reset flag.
			Intent intent = new Intent(oneActivity, MySetPaymentPasswordTwoActivity.class);
			intent.putExtra("checkcode", oneActivity.code);
			intent.putExtra("isreset", oneActivity.isReset);
			oneActivity.startActivityForResult(intent, 1);
		} else if (oneNewActivity != null) {
			Intent intent = new Intent(oneNewActivity, MySetPaymentPasswordTwo_newActivity.class);
			intent.putExtra("typepwd", oneNewActivity.pwdType);
			intent.putExtra("checkcode", code);
			// 验证页随即关闭，设置结果交给打开验证页的页面
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			oneNewActivity.launch(intent);
			oneNewActivity.finish();
		} else {
			// Reached only when neither password activity is set, which means the
			// PayCodeVerifyActivity constructor was used.
			payActivity.gotoSuccessPage();
		}
	}
}
