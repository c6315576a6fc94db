/*
 * Wraps the process-wide CookieManager for one WebView, choosing per API level between flush-based
 * persistence and the older CookieSyncManager sync. The constructor allows third-party cookies for
 * that WebView, and setCookieWithCallback reports completion through CookieCallback.
 */
package com.ralsarex.framework.widget.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class CookieHelper {
	private final CookieManager cookieManager;
	protected final WebView webView;

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CookieHelper(WebView webView) {
		this.webView = webView;
		this.cookieManager = CookieManager.getInstance();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.setAcceptThirdPartyCookies(this.webView, true);
		}
	}

	public void setAcceptCookie(boolean accept) {
		cookieManager.setAcceptCookie(accept);
	}

	public void setCookie(String url, String value) {
		cookieManager.setCookie(url, value);

		// Versions strictly above LOLLIPOP flush to storage; LOLLIPOP itself and older take the
		// CookieSyncManager path.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.flush();
		} else {
			CookieSyncManager.getInstance().sync();
		}
	}

	public void setCookieWithCallback(final String url, final String value, final CookieCallback callback) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			// The result arrives later through ValueCallback; a null callback still lets the write
			// happen.
			cookieManager.setCookie(url, value, new ValueCallback<Boolean>() {
				@Override
				public void onReceiveValue(Boolean value) {
					handleResult(value);
				}

				public void handleResult(Boolean result) {
					if (callback != null) {
						if (result) {
							callback.onSuccess();
						} else {
							callback.onFailure();
						}
					}
				}
			});
		} else {
			// This older path blocks the calling thread for the sync plus the sleep, then always
			// reports success on the WebView's thread; with no WebView nothing is reported.
			cookieManager.setCookie(url, value);
			CookieSyncManager.getInstance().sync();
			// Ensure cookies are synced immediately.
			SystemClock.sleep(50);
			if (callback != null && webView != null) {
				webView.post(new Runnable() {
					@Override
					public void run() {
						callback.onSuccess();
					}
				});
			}
		}
	}

	public String getCookie(String url) {
		return cookieManager.getCookie(url);
	}

	public void removeAllCookies() {
		cookieManager.removeAllCookie();
	}

	public void flushCookies() {
		// Unlike setCookie, LOLLIPOP itself flushes here; older versions do nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.flush();
		}
	}
}
