/*
 * Runnable that closes the web page's activity by calling finish on the ExposedJsApi's context.
 */
package com.ralsarex.lejia.pub.webview;

/**
 * 网页要求返回上一页：关闭当前页面
 */
class BackTask implements Runnable {

	private final ExposedJsApi api;

	BackTask(ExposedJsApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		api.mContext.finish();
	}
}
