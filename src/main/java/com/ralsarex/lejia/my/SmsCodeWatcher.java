/*
 * Text watcher that does its work in afterTextChanged on every edit; the other two callbacks are
 * empty.
 */
package com.ralsarex.lejia.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入验证码后才能点下一步，并收起验证码提示
 */
class SmsCodeWatcher implements TextWatcher {

	private final MySetPaymentPasswordOne_newActivity activity;

	SmsCodeWatcher(MySetPaymentPasswordOne_newActivity activity) {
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
		// Whitespace-only input counts as empty. For example, "  " keeps the button disabled while
		// " 1 " enables it. The prompt is hidden on any edit, even a deletion.
		activity.nextButton.setEnabled(s.toString().trim().length() > 0);
		activity.promptLayout.setVisibility(View.GONE);
	}
}
