/*
 * Enables the forgot-password page's next button only while the new password is 6 to 16 characters
 * long after trimming. It reacts after each edit and leaves the other two TextWatcher callbacks
 * empty.
 */
package com.ralsarex.lejia.newlogin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 新密码为 6 到 16 位时才能点下一步
 */
class PasswordTextWatcher implements TextWatcher {

	private final FinanceForgetPwdOneActivity activity;

	PasswordTextWatcher(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming removes leading and trailing spaces, so " abc123 " counts as 6 and enables the
		// button, while an entry of only spaces counts as 0.
		int length = s.toString().trim().length();
		activity.nextButton.setEnabled(length >= 6 && length <= 16);
	}
}
