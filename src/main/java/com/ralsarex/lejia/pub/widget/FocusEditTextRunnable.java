/*
 * Gives the EditText focus and then asks the input method to show the keyboard. Focus comes first
 * because showSoftInput acts only on the focused view.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时给输入框再次取得焦点并弹出软键盘
 */
public class FocusEditTextRunnable implements Runnable {

	private final Context context;
	private final EditText edit;

	public FocusEditTextRunnable(Context context, EditText edit) {
		this.context = context;
		this.edit = edit;
	}

	@Override
	public void run() {
		edit.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
	}
}
