/*
 * Checks LoginActivity's username when the field loses focus and warns if it does not match the
 * phone-number pattern from the string resources.
 */
package com.ralsarex.lejia.login;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 用户名输入框失去焦点时检查手机号格式
 */
class UsernameFocusListener implements View.OnFocusChangeListener {

	private final LoginActivity activity;

	UsernameFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String username = activity.usernameInput.getText().toString().trim();
		// Empty input is skipped here, because PasswordFocusListener prompts for that case; this
		// check only warns and does not move focus.
		if (!hasFocus && !TextUtils.isEmpty(username)
				&& !CommonUtils.matches(username, activity.getString(R.string.reg_regex_phonenum))) {
			CommonUtils.showToast(activity, activity.getString(R.string.reg_tip_phonenum_invalid));
		}
	}
}
