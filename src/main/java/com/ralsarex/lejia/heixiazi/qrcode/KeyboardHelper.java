/*
 * Shows or hides the soft keyboard for a given field through InputMethodManager.
 */
package com.ralsarex.lejia.heixiazi.qrcode;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardHelper {

	/**
	 * @param editText 取得焦点的输入框
	 * @param hide     true 隐藏软键盘，false 显示软键盘
	 */
	public static void showKeyboard(EditText editText, boolean hide) {
		InputMethodManager imm = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (hide) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		} else {
			// Focus is requested first because showSoftInput acts on the focused view.
			editText.requestFocus();
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
