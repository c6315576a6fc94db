package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 昵称长度不对时弹出软键盘，便于重新输入
 */
class ShowInputRunnable implements Runnable {

	private final MyUsernameActivity activity;

	ShowInputRunnable(MyUsernameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.nicknameInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
