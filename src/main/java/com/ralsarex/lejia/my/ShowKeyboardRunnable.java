package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 提现金额输入有误时弹出软键盘
 */
class ShowKeyboardRunnable implements Runnable {

	private final MyTiXianActivity activity;
	private final EditText edit;

	ShowKeyboardRunnable(MyTiXianActivity activity, EditText edit) {
		this.activity = activity;
		this.edit = edit;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
	}
}
