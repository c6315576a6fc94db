/*
 * Guards LoginActivity's password field. If it gains focus while the trimmed username is empty,
 * the user is prompted for a phone number and focus goes back to the username field.
 */
package com.ralsarex.lejia.login;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 密码框获得焦点时用户名还没填，提示并把焦点移回用户名
 */
class PasswordFocusListener implements View.OnFocusChangeListener {

	private final LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus is ignored; a username of only spaces counts as empty because of trim.
		if (hasFocus && TextUtils.isEmpty(activity.usernameInput.getText().toString().trim())) {
			CommonUtils.showToast(activity, activity.getString(R.string.reg_tip_input_phonenum));
			activity.focusEditText(activity.usernameInput);
		}
	}
}
