/*
 * Title-bar back button: goes back in the web page history while possible, otherwise closes the
 * activity.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

/**
 * 标题栏返回：网页能后退时后退，否则关闭页面
 */
class BackClickListener implements View.OnClickListener {

	private final MessageWebActivity activity;

	BackClickListener(MessageWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}
}
