/*
 * Handles a successful password reset. It opens ResultInfoActivity with a title, a result message
 * and the page's phone number as extras, then finishes the forgot-password page so that Back does
 * not return to it.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 密码重置成功：显示结果页，本页关闭
 */
class ResetPasswordCallback implements RequestListener<String> {

	private final FinanceForgetPwdOneActivity activity;
	private final Context context;

	ResetPasswordCallback(FinanceForgetPwdOneActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent intent = new Intent(context, ResultInfoActivity.class);
		// The extra keys "title", "result_info" and "phonenum" must match the names the receiving
		// page reads.
		intent.putExtra("title", context.getString(R.string.reset_password_success));
		intent.putExtra("result_info", context.getString(R.string.reset_password_login_again));
		intent.putExtra("phonenum", activity.phoneNumber);
		activity.startActivity(intent);
		activity.finish();
	}
}
