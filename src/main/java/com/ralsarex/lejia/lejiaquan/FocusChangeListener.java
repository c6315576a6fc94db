/*
 * Puts the minimum purchase count back into the count box when it loses focus.
 */
package com.ralsarex.lejia.lejiaquan;

import android.text.TextUtils;
import android.view.View;

/**
 * 份数输入框失去焦点时，空的或少于最少份数的改为最少份数
 */
class FocusChangeListener implements View.OnFocusChangeListener {

	private final LejiaquanBuyActivity activity;

	FocusChangeListener(LejiaquanBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			return;
		}
		String text = activity.countEdit.getText().toString();
		if (TextUtils.isEmpty(text) || Integer.parseInt(text) < activity.minCount) {
			// This setText fires CountTextWatcher, which accepts minCount and recomputes the total
			// price.
			activity.countEdit.setText(String.valueOf(activity.minCount));
		}
	}
}
