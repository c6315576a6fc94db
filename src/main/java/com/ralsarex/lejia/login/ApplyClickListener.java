package com.ralsarex.lejia.login;

import android.view.View;

/**
 * 结果页的按钮：去登录
 */
class ApplyClickListener implements View.OnClickListener {

	private final ResultInfoActivity activity;

	ApplyClickListener(ResultInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.launch(PhoneNumInputActivity.class);
		activity.finish();
	}
}
