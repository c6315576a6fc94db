/*
 * Handler that shows a short toast with the MAX limit when it receives MSG_FULL; other message
 * codes are ignored.
 */
package com.ralsarex.lejia.weibaopic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralsarex.lejia.R;

/**
 * 选满时提示最多可选的张数
 */
class ImageGridHandler extends Handler {

	private final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == ImageGridAdapter2.MSG_FULL) {
			Toast.makeText(activity, activity.getString(R.string.choose_pic_max, ImageGridAdapter2.MAX),
					Toast.LENGTH_SHORT).show();
		}
	}
}
