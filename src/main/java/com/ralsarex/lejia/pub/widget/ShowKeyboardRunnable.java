/*
 * Asks the input method to show the keyboard for the EditText without requesting focus. Unlike
 * FocusEditTextRunnable, it only has an effect when the field already holds focus.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时给输入框弹出软键盘
 */
public class ShowKeyboardRunnable implements Runnable {

	private final Context context;
	private final EditText edit;

	public ShowKeyboardRunnable(Context context, EditText edit) {
		this.context = context;
		this.edit = edit;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
	}
}
