/*
 * Refilters MycarBrandActivity's brands on every edit of the search text. It passes the whole
 * current text, not just the changed part; the before and after hooks do nothing.
 */
package com.ralsarex.lejia.my.choosecar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 按输入的文字过滤品牌
 */
class FilterTextWatcher implements TextWatcher {

	private final MycarBrandActivity activity;

	FilterTextWatcher(MycarBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filterBrands(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
