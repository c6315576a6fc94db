/*
 * Handles a message from the web page: when the activity has an SMS number it opens the SMS editor
 * with the content as body; otherwise it closes the activity.
 */
package com.ralsarex.lejia.cooperation;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * 网页调用：有短信内容时打开短信编辑界面，否则回到首页（关闭活动页）
 */
class Advertisement1WebHandler extends Handler {

	private final Advertisement1WebActivity activity;

	Advertisement1WebHandler(Advertisement1WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.number != null) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.number));
			intent.putExtra("sms_body", activity.content);
			// The number is cleared before launching, so the next message from the page closes the
			// activity instead of opening the SMS editor again.
			activity.number = null;
			activity.launch(intent);
		} else {
			activity.finish();
		}
	}
}
