package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 话费支付验证页：给输入框再次取得焦点并弹出软键盘
 */
class FocusEditTextRunnable implements Runnable {

	private final PayCodeVerifyActivity activity;
	private final EditText edit;

	FocusEditTextRunnable(PayCodeVerifyActivity activity, EditText edit) {
		this.activity = activity;
		this.edit = edit;
	}

	@Override
	public void run() {
		edit.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
	}
}
