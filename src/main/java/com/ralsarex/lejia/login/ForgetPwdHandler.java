/*
 * Handles the outcome messages for the password reset: MSG_SUCCESS shows a toast and moves on to
 * the login screen, MSG_FAILURE shows the text carried in obj.
 */
package com.ralsarex.lejia.login;

import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 新密码提交结果：成功时提示并回到登录页，失败时提示原因（obj）
 */
class ForgetPwdHandler extends Handler {

	static final int MSG_SUCCESS = 0;
	static final int MSG_FAILURE = 1;

	private final ForgetPwdTwoActivity activity;

	/**
	 * The no-argument Handler constructor binds to the looper of the constructing thread, so
	 * posted results are handled there.
	 */
	ForgetPwdHandler(ForgetPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		case MSG_SUCCESS:
			CommonUtils.showToast(activity, activity.getString(R.string.reset_password_success));
			activity.launch(LoginActivity.class);
			activity.finish();
			break;
		case MSG_FAILURE:
			// obj is shown through String.valueOf, so whatever object the sender attached becomes
			// its text.
			CommonUtils.showToast(activity, String.valueOf(msg.obj));
			break;
		}
	}
}
