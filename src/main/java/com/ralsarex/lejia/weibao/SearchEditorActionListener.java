/*
 * Starts a search from the keyboard action on WBStoreSearchActivity. It stores the trimmed
 * keyword, saves it to history under the current category, hides the keyboard and the history
 * panel, and requests page "0".
 */
package com.ralsarex.lejia.weibao;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 软键盘“搜索”：记下关键词与历史，从第一页搜索门店或商品
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private final WBStoreSearchActivity activity;

	SearchEditorActionListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action, the done action or an Enter key event goes on; any other action
		// returns false so the editor handles it.
		if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
				&& (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
			return false;
		}
		// For a key event, only the down press searches. The up event is consumed, so one press
		// gives one search.
		if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
			return true;
		}
		String keyWord = v.getText().toString().trim();
		// A blank or all-space keyword shows a toast and starts no search.
		if (keyWord.length() == 0) {
			CommonUtils.showToast(activity, activity.getString(R.string.wb_search_et_toast_none));
			return true;
		}
		activity.keyWord = keyWord;
		activity.saveHistory(activity.categoryIndex, keyWord);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		activity.hitLayout.setVisibility(View.GONE);
		activity.page = "0";
		activity.requestData(activity.isShopMode, false, true);
		return true;
	}
}
