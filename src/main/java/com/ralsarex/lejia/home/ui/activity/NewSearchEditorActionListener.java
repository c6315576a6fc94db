/*
 * Handles the keyboard's submit for NewSearchActivity. It checks the trimmed keyword, stores it in
 * the activity and in the "hint" history, hides the keyboard and the history panel, then calls
 * search for the current shop or commodity tab.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 软键盘“搜索”：记下关键词与历史，按当前页签搜索
 */
class NewSearchEditorActionListener implements TextView.OnEditorActionListener {

	private final NewSearchActivity activity;

	NewSearchEditorActionListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Search, Done or an Enter key event counts as a submit; anything else returns false so
		// the widget's default handling runs.
		if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
				&& (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
			return false;
		}
		// Enter arrives as a down and an up event. Only the down searches, and the up is still
		// consumed so the search does not run twice.
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return true;
		}
		String keyword = v.getText().toString().trim();
		// Blank or all-space input only shows a toast.
		if (keyword.length() == 0) {
			CommonUtils.showToast(activity, activity.getString(R.string.wb_search_et_toast_none));
			return true;
		}
		activity.keyword = keyword;
		activity.saveHistory("hint", keyword);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		activity.hitLayout.setVisibility(View.GONE);
		activity.search(true, activity.isShopSearch, true);
		return true;
	}
}
