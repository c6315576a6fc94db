/*
 * Runnable that goes back to FragmentTabActivity2 with its tab_type extra set to the fixed home
 * tab label, then closes the web page.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;

/**
 * 网页要求回到首页
 */
class OpenMainViewTask implements Runnable {

	private final ExposedJsApi api;

	OpenMainViewTask(ExposedJsApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		Intent intent = new Intent(api.mContext, FragmentTabActivity2.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing FragmentTabActivity2, closing the
		// activities above it and delivering the intent to onNewIntent instead of creating a new
		// instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tab_type", "首页");
		api.mContext.startActivity(intent);
		api.mContext.finish();
	}
}
