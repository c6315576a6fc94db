/*
 * Text watcher on the box serial-number input that shows the clear button only while the input is
 * not empty.
 */
package com.ralsarex.lejia.heixiazi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 盒子序列号输入框：有内容时显示清除按钮
 */
class QuanNumWatcher implements TextWatcher {

	private final BindBoxByQrcodeActivity activity;

	QuanNumWatcher(BindBoxByQrcodeActivity activity) {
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
		// 解绑时序列号不可改，清除按钮保持隐藏
		if (activity.isNewBind) {
			// Example: deleting the last character gives length 0 and hides the button.
			activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
