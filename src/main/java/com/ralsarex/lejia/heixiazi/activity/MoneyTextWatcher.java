/*
 * Limits the money field to at most two decimal places and puts a 0 in front when the text starts
 * with a dot.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入：小数点后最多两位
 */
class MoneyTextWatcher implements TextWatcher {

	private final HealthEidtActivity activity;

	MoneyTextWatcher(HealthEidtActivity activity) {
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
		String text = s.toString();
		int dot = text.indexOf('.');
		// ".5" becomes "0.5". "12.345" has 6-2-1=3 digits after the dot, so text from index 5 on
		// is cut, which gives "12.34".
		if (dot == 0) {
			s.insert(0, "0");
		} else if (dot > 0 && text.length() - dot - 1 > 2) {
			s.delete(dot + 3, text.length());
		}
	}
}
