/*
 * Recomputes the apply button's enabled state after each text change in the opening form. It reads
 * every field from the activity rather than the edited text, so one watcher can be attached to all
 * the fields.
 */
package com.ralsarex.lejia.hjb;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 开户信息：必填项都有内容时“申请”可点；已是老用户时还要填手机号和验证码
 */
class InputWatcher implements TextWatcher {

	private final HjbInputInfoActivity activity;

	InputWatcher(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean filled = !TextUtils.isEmpty(activity.realNameEdit.getText())
				&& !TextUtils.isEmpty(activity.cardNumEdit.getText());
		// isHjbUser is read on each change, so changing it takes effect only on the next edit.
		if (activity.isHjbUser) {
			filled = filled && !TextUtils.isEmpty(activity.phoneEdit.getText())
					&& !TextUtils.isEmpty(activity.codeEdit.getText());
		}
		activity.applyButton.setEnabled(filled);
	}
}
