/*
 * After each edit, strips leading zeros from the mileage field and always leaves at least one
 * character.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 里程输入：去掉开头多余的0
 */
class MileageTextWatcher implements TextWatcher {

	private final MaintenanceSetActivity activity;
	private final EditText editText;

	MileageTextWatcher(MaintenanceSetActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: "0050" loses one zero per pass to become "50", while "000" stops at "0" because
		// the length check keeps a lone character.
		while (s.length() > 1 && s.charAt(0) == '0') {
			s.delete(0, 1);
		}
	}
}
