/*
 * Handles the result page's apply button: it opens the page class passed in the "click_to" extra,
 * if one is present, and then closes the result page.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

/**
 * 结果页的“办理”：打开调用方在 "click_to" 中指定的页面并关闭结果页
 */
class ApplyClickListener implements View.OnClickListener {

	private final ResultChooseInfoActivity activity;
	private final Intent intent;

	ApplyClickListener(ResultChooseInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// The extra must hold a Class object; any other Serializable would make this cast throw.
		Class<?> target = (Class<?>) intent.getSerializableExtra("click_to");
		if (target != null) {
			activity.launch(new Intent(activity, target));
		}
		// Runs even without a target, so the button always closes the page.
		activity.finish();
	}
}
