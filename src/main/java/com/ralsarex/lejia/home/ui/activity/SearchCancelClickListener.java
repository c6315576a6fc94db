package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

/**
 * “取消”：关闭搜索页
 */
class SearchCancelClickListener implements View.OnClickListener {

	private final SearchActivity activity;

	SearchCancelClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
