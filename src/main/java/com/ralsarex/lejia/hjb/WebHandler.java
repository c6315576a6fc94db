/*
 * Maps message codes sent from the web page to actions on the web activity. The actions are
 * opening the account view, the login screen, a detail page, the help page or the share sheet, or
 * closing the page. Messages carry their argument in msg.obj: a URL string for the detail case and
 * a ShareData for sharing. Codes not listed fall to the default branch and do nothing.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.share.ShareHelper;

/**
 * 在主线程处理网页（JS）发来的请求：登录、注册、打开详情、返回、帮助、分享、打开账户
 */
class WebHandler extends Handler {

	private static final int TAG_SHOW_CARD = 0;
	private static final int TAG_LOGIN = 1;
	private static final int TAG_LOGIN365 = 2;
	private static final int TAG_GOTODETAIL = 3;
	private static final int TAG_REGISTER = 4;
	private static final int TAG_BACK = 1001;
	private static final int TAG_HELP = 1003;
	private static final int TAG_SHARE = 140;

	private static final String HELP_URL = "http://wealth.example/html/help/state.html";

	private final HjbWebviewActivity activity;

	WebHandler(HjbWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The two login codes and register take the same branch, so they behave the same.
		switch (msg.what) {
		case TAG_SHOW_CARD:
			activity.goToOpenMainView();
			break;
		case TAG_LOGIN:
		case TAG_LOGIN365:
		case TAG_REGISTER:
			// 登录（或注册）成功后回到本页并打开账户
			Intent login = new Intent(activity, PhoneNumInputActivity.class);
			login.putExtra("code", MessageEvent.REFRESH_HJB_web);
			activity.startActivity(login);
			break;
		case TAG_GOTODETAIL:
			// msg.obj must be a String URL here; it is shown with the page's own title.
			Intent detail = new Intent(activity, HjbWebviewActivity.class);
			detail.putExtra(HjbWebviewActivity.SHOW_HTML_TITLE, true);
			detail.putExtra("url", (String) msg.obj);
			activity.launch(detail);
			break;
		case TAG_BACK:
			activity.finish();
			break;
		case TAG_HELP:
			Intent help = new Intent(activity, HjbWebviewActivity.class);
			help.putExtra(HjbWebviewActivity.SHOW_HTML_TITLE, true);
			help.putExtra("url", HELP_URL);
			activity.launch(help);
			break;
		case TAG_SHARE:
			// msg.obj must be a ShareData here; any other object fails the cast.
			ShareData data = (ShareData) msg.obj;
			// Arguments go in the order title, content, link, image, with null as the last
			// argument.
			new ShareHelper(activity).share(data.getTitle(), data.getContent(), data.getUrl(), data.getImage(), null);
			break;
		default:
			break;
		}
	}
}
