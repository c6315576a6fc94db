/*
 * Checks the trimmed password and confirmation in a fixed order and stops at the first failure
 * with that failure's toast. Only when every check passes does it call submitPassword.
 */
package com.ralsarex.lejia.my;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 设置登录密码的保存：两次输入须一致且为合法密码
 */
class SavePasswordClickListener implements View.OnClickListener {

	private final PwdSettingActivity activity;

	SavePasswordClickListener(PwdSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.passwordEdit.getText().toString().trim();
		String confirm = activity.confirmEdit.getText().toString().trim();
		if (TextUtils.isEmpty(password)) {
			CommonUtils.showToast(activity, R.string.tip_empty_password);
			return;
		}
		// The length check comes before isValidPassword so a short entry gets the length message.
		// For example, "abc12" has 5 characters and stops here.
		if (password.length() < 6) {
			CommonUtils.showToast(activity, R.string.tip_wrong_password_length);
			return;
		}
		if (!CommonUtils.isValidPassword(password)) {
			CommonUtils.showToast(activity, R.string.tip_wrong_password);
			return;
		}
		// Both fields are compared after trimming, so leading or trailing spaces do not cause a
		// mismatch.
		if (!password.equals(confirm)) {
			CommonUtils.showToast(activity, R.string.tip_confirm_wrong);
			return;
		}
		activity.submitPassword(password);
	}
}
