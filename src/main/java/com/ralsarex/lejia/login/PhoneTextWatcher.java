/*
 * Enables PhoneNumInputActivity's next button only when the trimmed input is exactly 11
 * characters; no digit check is made here.
 */
package com.ralsarex.lejia.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入满 11 位手机号后才能点下一步
 */
class PhoneTextWatcher implements TextWatcher {

	private final PhoneNumInputActivity activity;

	PhoneTextWatcher(PhoneNumInputActivity activity) {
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
		// Exact length only: 10 or 12 characters both disable the button.
		activity.nextButton.setEnabled(s.toString().trim().length() == 11);
	}
}
