/*
 * Handler that writes a scanned box serial number into the bind activity's input field.
 */
package com.ralsarex.lejia.heixiazi;

import android.os.Handler;
import android.os.Message;

/**
 * 把扫描到的盒子序列号填入输入框
 */
class ScanResultHandler extends Handler {

	private final BindBoxByQrcodeActivity activity;

	ScanResultHandler(BindBoxByQrcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 1 is handled, and the value is read from the "scan_num" key of the message
		// bundle.
		if (msg.what == 1) {
			String scanNum = msg.getData().getString("scan_num");
			activity.serialInput.setText(scanNum);
			// Puts the cursor at the end of the inserted text.
			activity.serialInput.setSelection(activity.serialInput.length());
		}
	}
}
