/*
 * Finishes the activity given at construction whenever the view it is attached to is clicked.
 */
package com.ralsarex.lejia.pub.widget;

import android.app.Activity;
import android.view.View;

/**
 * 点击后关闭所在页面
 */
public class FinishClickListener implements View.OnClickListener {

	private final Activity activity;

	public FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
