/*
 * Handles the result page's button. It opens either the page class passed in "click_to" or the
 * phone number entry page, and always closes the result page.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.view.View;

/**
 * 结果页的按钮：调用方在 "click_to" 中指定了页面时带着单号（"data"）打开它，否则去登录
 */
class ApplyClickListener implements View.OnClickListener {

	private final ResultInfoActivity activity;

	ApplyClickListener(ResultInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The extra must be a Class, or the cast throws. When the extra is absent the value is
		// null.
		Class<?> target = (Class<?>) activity.intent.getSerializableExtra("click_to");
		if (target != null) {
			// The order number travels under "orderId" and is read from activity.data.
			activity.launch(new Intent(activity, target).putExtra("orderId", activity.data));
		} else {
			activity.launch(PhoneNumInputActivity.class);
		}
		activity.finish();
	}
}
