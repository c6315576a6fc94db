/*
 * Process-wide holder for one shared HuijiaWebView, placed in a FrameLayout that is created
 * lazily, plus static cookie helpers and the last opened URL. obtainWebView creates the container
 * through getContainerView when needed, so a page takes the container and attaches it to its own
 * layout. clearCookies also clears lastUserId, which keeps that field in step with the cookie
 * store.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

/**
 * 带登录会话的网页：所有页面共用一个 WebView（装在容器里），并记录 Cookie 同步状态
 */
public class WebViewManager {

	/** 上次同步 Cookie 的登录用户 */
	public static String lastUserId;

	private static WebViewManager instance;

	private final Context context;
	private FrameLayout containerView;
	private HuijiaWebView webView;
	private String lastUrl;

	private WebViewManager(Context context) {
		// The application context is kept so that the singleton does not hold on to an activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized WebViewManager getInstance(Context context) {
		if (instance == null) {
			instance = new WebViewManager(context);
		}
		return instance;
	}

	/**
	 * 地址没有协议时补上 http://
	 */
	public static String prepareUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		String trimmed = url.trim();
		if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://") && !trimmed.startsWith("file:")) {
			return "http://" + trimmed;
		}
		return trimmed;
	}

	/**
	 * 清除网页的全部 Cookie（会话过期或换了用户）
	 */
	public static void clearCookies() {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookies(null);
		cookieManager.flush();
		lastUserId = null;
	}

	/** 装网页的容器，页面打开时加入自己的布局 */
	public FrameLayout getContainerView() {
		if (containerView == null) {
			containerView = new FrameLayout(context);
		}
		return containerView;
	}

	/** 共用的 WebView，放在容器里 */
	public HuijiaWebView obtainWebView() {
		if (webView == null) {
			webView = new HuijiaWebView(context);
			getContainerView().addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
		}
		return webView;
	}

	/** 该地址所在的站点是否已有 Cookie */
	public boolean isCookieSet(String url) {
		Uri uri = Uri.parse(url);
		if (uri.getHost() == null) {
			return false;
		}
		return !TextUtils.isEmpty(CookieManager.getInstance().getCookie(uri.getScheme() + "://" + uri.getHost()));
	}

	/** 记下最近打开的地址 */
	public void recordUrl(String url) {
		this.lastUrl = url;
	}

	public String getLastUrl() {
		return lastUrl;
	}
}
