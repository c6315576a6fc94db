/*
 * Runnable that starts MyWashCardActivity from the ExposedJsApi's context, leaving the web page
 * open underneath.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.ralsarex.lejia.my.MyWashCardActivity;

/**
 * 网页要求打开“我的洗车卡”
 */
class MyWashCardTask implements Runnable {

	private final ExposedJsApi api;

	MyWashCardTask(ExposedJsApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		api.mContext.startActivity(new Intent(api.mContext, MyWashCardActivity.class));
	}
}
