/*
 * Click handler that opens the commission rules page in MessageWebActivity, passing the page title
 * and address as the title and url extras.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;

/**
 * 我的返佣右上角：打开返佣规则页
 */
class TopRightClickListener implements View.OnClickListener {

	private final CommissionActivity activity;

	TopRightClickListener(CommissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MessageWebActivity.class);
		// The title is read from the activity's resources at click time, so it follows the current
		// locale.
		intent.putExtra("title", activity.getString(R.string.commission_rule));
		intent.putExtra("url", "http://www.carrules.example/rules/commission.html");
		activity.launch(intent);
	}
}
