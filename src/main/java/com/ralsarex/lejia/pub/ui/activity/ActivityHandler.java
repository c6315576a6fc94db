/*
 * Closes MainWebviewActivity on its thread whenever any message arrives.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 网页页面的主线程消息：收到消息时关闭页面
 */
class ActivityHandler extends Handler {

	private final MainWebviewActivity activity;

	ActivityHandler(MainWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message's what and contents are ignored, so every message closes the page.
		activity.finish();
	}
}
