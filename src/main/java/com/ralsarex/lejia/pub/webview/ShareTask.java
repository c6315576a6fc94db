/*
 * Holds the title, text and link given by a web page. When run, it hands them to a ShareHelper
 * built on the api's context, with no image and no result listener.
 */
package com.ralsarex.lejia.pub.webview;

import android.graphics.Bitmap;

import com.ralsarex.lejia.share.ShareHelper;
import com.umeng.socialize.bean.CallbackConfig;

/**
 * 网页要求分享链接（分享渠道由分享面板选择）
 */
class ShareTask implements Runnable {

	private final ExposedJsApi api;
	private final String title;
	private final String content;
	private final String shareUrl;
	private final String type;

	ShareTask(ExposedJsApi api, String title, String content, String shareUrl, String type) {
		this.api = api;
		this.title = title;
		this.content = content;
		this.shareUrl = shareUrl;
		this.type = type;
	}

	@Override
	public void run() {
		new ShareHelper(api.mContext).share(title, content, shareUrl, (Bitmap) null,
				(CallbackConfig.ICallbackListener) null);
	}
}
