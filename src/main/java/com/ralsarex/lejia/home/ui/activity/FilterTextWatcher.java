/*
 * Refilters the city list with the whole current text on every edit. The before and after hooks
 * stay empty because only the new text is needed.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化时过滤城市
 */
class FilterTextWatcher implements TextWatcher {

	private final CityActivity activity;

	FilterTextWatcher(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filterCities(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
