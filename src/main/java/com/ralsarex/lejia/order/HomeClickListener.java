/*
 * Returns to FragmentTabActivity2 with tab_type set to the home tab, then closes the
 * comment-finished screen.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;

/**
 * 回到首页
 */
class HomeClickListener implements View.OnClickListener {

	private final OrderYhqCommentFinishedActivity activity;

	HomeClickListener(OrderYhqCommentFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FragmentTabActivity2.class);
		intent.putExtra("tab_type", "首页");
		// If FragmentTabActivity2 is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
		// screens above it instead of stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.launch(intent);
		activity.finish();
	}
}
