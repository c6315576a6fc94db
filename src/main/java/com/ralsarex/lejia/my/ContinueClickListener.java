package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 结果页的“继续”：关闭结果页回到上一页
 */
class ContinueClickListener implements View.OnClickListener {

	private final ResultChooseInfoActivity activity;

	ContinueClickListener(ResultChooseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
