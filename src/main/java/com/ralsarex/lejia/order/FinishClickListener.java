package com.ralsarex.lejia.order;

import android.app.Activity;
import android.view.View;

/**
 * 点评价完成页任意处关闭
 */
class FinishClickListener implements View.OnClickListener {

	private final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
