package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时弹出软键盘，输入框取得焦点
 */
class FocusRunnable implements Runnable {

	private final LoginActivity activity;
	private final EditText edit;

	FocusRunnable(LoginActivity activity, EditText edit) {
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
