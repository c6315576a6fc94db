package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 添加银行卡输入有误时，给出错的输入框弹出软键盘
 */
class FocusInputRunnable implements Runnable {

	private final BankCardAddActivity activity;
	private final EditText edit;

	FocusInputRunnable(BankCardAddActivity activity, EditText edit) {
		this.activity = activity;
		this.edit = edit;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
	}
}
