/*
 * Wraps one JiuYuanDialog for the rescue page; show, dismiss, setCallback and getContactNumber all
 * act on that same dialog.
 */
package com.ralsarex.lejia.jiuyuan;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.R;

/**
 * 救援前确认联系电话的对话框
 */
class RescueHelper {

	private final JiuYuanActivity activity;
	private final JiuYuanDialog dialog;

	RescueHelper(JiuYuanActivity activity) {
		this.activity = activity;
		// Created once with the helper and reused each time it is shown.
		this.dialog = new JiuYuanDialog(activity);
	}

	void show() {
		dialog.display();
		// The message is set after display on every show.
		dialog.setMessage(activity.getString(R.string.jiuyuan_confirm_phone));
	}

	void dismiss() {
		dialog.unDisplay();
	}

	/**
	 * 确认按钮的处理
	 */
	void setCallback(View.OnClickListener callback) {
		dialog.setOnClickListener(callback);
	}

	/**
	 * 对话框中填的联系电话
	 */
	String getContactNumber() {
		String phone = dialog.getEditText();
		// Null or empty input becomes "" and other input is trimmed, so callers never get null.
		return TextUtils.isEmpty(phone) ? "" : phone.trim();
	}
}
