package com.ralsarex.lejia.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时弹出软键盘
 */
class VerifyShowKeyboardRunnable implements Runnable {

	private final VerifyCodeLoginActivity activity;
	private final EditText editText;

	VerifyShowKeyboardRunnable(VerifyCodeLoginActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
