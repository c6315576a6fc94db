/*
 * Callback that receives a web page's scroll offsets.
 */
package com.ralsarex.lejia.pub.webview;

/**
 * 网页滚动位置监听
 */
public interface ProgressListener {

	/**
	 * Called with the horizontal and vertical scroll offsets.
	 */
	void onScrollPosition(int left, int top);
}
