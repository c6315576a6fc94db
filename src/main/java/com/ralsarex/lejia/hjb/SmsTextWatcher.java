/*
 * Enables the next button only while the code field holds some non-blank text, checked on each
 * edit.
 */
package com.ralsarex.lejia.hjb;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 填了验证码后“下一步”才可点
 */
class SmsTextWatcher implements TextWatcher {

	private final MysmscodeActivity activity;

	SmsTextWatcher(MysmscodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only input such as two spaces trims to length 0 and keeps the button
		// disabled.
		activity.nextButton.setEnabled(s != null && s.toString().trim().length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
