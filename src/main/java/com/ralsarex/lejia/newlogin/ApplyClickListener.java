/*
 * Opens LoginActivity with the phone number taken from the intent given at construction. It then
 * finishes the result screen so Back does not return to it.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Intent;
import android.view.View;

/**
 * 结果页的按钮：用新密码重新登录
 */
class ApplyClickListener implements View.OnClickListener {

	private final ResultInfoActivity activity;
	private final Intent intent;

	ApplyClickListener(ResultInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		Intent login = new Intent(activity, LoginActivity.class);
		login.putExtra("phonenum", intent.getStringExtra("phonenum"));
		activity.startActivity(login);
		activity.finish();
	}
}
