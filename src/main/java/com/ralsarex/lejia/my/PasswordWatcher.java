/*
 * Mirrors the length of the payment-password input into six display boxes, and enables the next
 * button once all six digits are in.
 */
package com.ralsarex.lejia.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 支付密码输入：把输入的位数逐格显示在六个格子里，满六位才能点下一步
 */
class PasswordWatcher implements TextWatcher {

	private final MySetPaymentPasswordTwo_newActivity activity;

	PasswordWatcher(MySetPaymentPasswordTwo_newActivity activity) {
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
		int length = s.length();
		for (int i = 0; i < 6; i++) {
			// The boxes sit at even child indices 0, 2, 4, 6, 8 and 10. Example: with 3 digits
			// typed, boxes 0, 2 and 4 show a dot, the others are blank, and next stays disabled.
			EditText box = (EditText) activity.inputLayout.getChildAt(i > 0 ? 2 * i : 0);
			box.setText(i < length ? "●" : "");
		}
		activity.nextButton.setEnabled(length == 6);
	}
}
