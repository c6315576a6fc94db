package com.ralsarex.lejia.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时弹出软键盘
 */
class LoginShowKeyboardRunnable implements Runnable {

	private final LoginActivity activity;
	private final EditText editText;

	LoginShowKeyboardRunnable(LoginActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
