/*
 * Main-looper handler that acts only when what is 1 and ignores every other message. It reads the
 * "scan_num" string from the message bundle and passes it as the "name" extra to
 * RecommendPersonScanResultActivity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 扫码结果：what 为 1 时带着 "scan_num" 打开提交推荐人的页面
 */
class ScanHandler extends Handler {

	private final RecommendPersonScanActivity activity;

	ScanHandler(RecommendPersonScanActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Intent intent = new Intent(activity, RecommendPersonScanResultActivity.class);
			intent.putExtra("name", msg.getData().getString("scan_num"));
			activity.launch(intent);
		}
	}
}
