/*
 * Handles a message from the web page by sharing the advertisement passed in the activity's
 * intent: its name, page link and picture.
 */
package com.ralsarex.lejia.cooperation;

import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 网页调用分享：分享活动的名称与链接
 */
class Advertisement3WebHandler extends Handler {

	private final Advertisement3WebActivity activity;

	Advertisement3WebHandler(Advertisement3WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		AdvertisementNew advertisement = (AdvertisementNew) activity.getIntent().getSerializableExtra(
				"AdvertisementNew");
		// When the intent has no AdvertisementNew extra, the message is ignored and nothing is
		// shared.
		if (advertisement != null) {
			new ShareHelper(activity).share(null, advertisement.getName(), advertisement.getHtmlUrl(),
					advertisement.getPicture(), null);
		}
	}
}
