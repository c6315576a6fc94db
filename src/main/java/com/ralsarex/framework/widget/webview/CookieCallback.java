/*
 * Reports whether an asynchronous cookie write succeeded or failed.
 */
package com.ralsarex.framework.widget.webview;

public interface CookieCallback {
	public void onSuccess();
	public void onFailure();
}
