/*
 * Background thread that downloads the first picture of the article shown by ArticleDetailActivity
 * and stores the decoded bitmap in that activity's bitmap field.
 */
package com.ralsarex.lejia.discover;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台下载文章的第一张配图，存到页面上供分享使用
 */
class PicturePreloadThread extends Thread {

	private final ArticleDetailActivity activity;

	PicturePreloadThread(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(activity.contentInfo.getContentPictureSrc().get(0)).openConnection();
			// Both timeouts are 10 seconds, so a stalled server ends the thread instead of leaving
			// it blocked.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			activity.bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			// 配图下载失败时不影响阅读
		} finally {
			// The connection is released on every path; any exception, including a missing picture
			// list, leaves bitmap unchanged.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
