/*
 * Runs the detail page's web requests on the handler's thread, keyed by message code. Some codes
 * reuse the page itself (back, reload) while others launch another screen or the share flow.
 * Messages carrying a URL or share data expect their obj to have the matching type.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.my.MyVoucherActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 在主线程处理详情网页（JS）发来的请求：看券、登录、返回、打开网页、分享、订单页、帮助
 */
class DetailWebHandler extends Handler {

	/**
	 * These codes must match the values the page sends; unknown codes are ignored.
	 */
	private static final int TAG_SHOW_CARD = 0;
	private static final int TAG_LOGIN = 1;
	private static final int TAG_BACK = 2;
	private static final int TAG_LOGIN365 = 3;
	private static final int TAG_WEB = 4;
	private static final int TAG_SHARE = 140;
	private static final int TAG_REFRESH = 141;
	private static final int TAG_HELP = 1003;

	private static final String HELP_URL = "http://m.shop.example/v1/mall/help.html";

	private final LejiaquanFragmentDetialWeb activity;

	DetailWebHandler(LejiaquanFragmentDetialWeb activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case TAG_SHOW_CARD:
			activity.launch(MyVoucherActivity.class);
			break;
		case TAG_LOGIN:
		// Both login codes run the same login check.
		case TAG_LOGIN365:
			CommonUtils.checkLogin(activity);
			break;
		case TAG_BACK:
			// Steps back through web history first and closes the screen only at the first page.
			if (activity.webView.canGoBack()) {
				activity.webView.goBack();
			} else {
				activity.finish();
			}
			break;
		case TAG_WEB:
			// obj must be the URL String.
			openWeb((String) msg.obj);
			break;
		case TAG_SHARE:
			// obj must be a ShareParams holding title, description, link and image.
			ShareParams params = (ShareParams) msg.obj;
			new ShareHelper(activity).share(params.getTitle(), params.getDescription(), params.getUrl(),
					params.getImageUrl(), null);
			break;
		case TAG_REFRESH:
			// Unlike openWeb, this reloads the URL in the current WebView.
			activity.webView.loadUrl((String) msg.obj);
			break;
		case TAG_HELP:
			openWeb(HELP_URL);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens a new instance of this activity on top, passing the URL as "loadUrl".
	 */
	private void openWeb(String url) {
		Intent intent = new Intent(activity, LejiaquanFragmentDetialWeb.class);
		intent.putExtra("loadUrl", url);
		activity.launch(intent);
	}
}
