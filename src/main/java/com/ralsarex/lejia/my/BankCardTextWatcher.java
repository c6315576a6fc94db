/*
 * Recomputes the next button's state on the add-bank-card page after each edit of a watched field.
 */
package com.ralsarex.lejia.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 添加银行卡的输入变化时刷新“下一步”按钮的样子
 */
class BankCardTextWatcher implements TextWatcher {

	private final BankCardAddActivity activity;

	BankCardTextWatcher(BankCardAddActivity activity) {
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
		// Runs after the text has changed, so updateNextButton sees the new value.
		activity.updateNextButton();
	}
}
