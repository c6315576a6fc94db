/*
 * Allows the ask activity's send button to be clicked only while the title holds non-whitespace
 * text, and recolors the button after every edit.
 */
package com.ralsarex.lejia.question;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralsarex.lejia.R;

/**
 * 填了标题才能发送问题
 */
class TitleTextWatcher implements TextWatcher {

	private final QuestionAskActivity activity;

	TitleTextWatcher(QuestionAskActivity activity) {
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
		// Trimming makes a title of only spaces, such as "   ", count as empty, so sending stays
		// blocked.
		boolean hasTitle = s.toString().trim().length() > 0;
		activity.sendButton.setClickable(hasTitle);
		activity.sendButton.setTextColor(activity.getResources().getColor(
				hasTitle ? R.color.white : R.color.lejia_button_disabled));
	}
}
