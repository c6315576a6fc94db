/*
 * Holds the title, text, image and link of a share. WebHandler takes it from a message and passes
 * its fields to ShareHelper. Each field stays null until its setter is called.
 */
package com.ralsarex.lejia.hjb;

import android.content.Context;

/**
 * 网页要分享的内容
 */
class ShareData {

	private final Context context;
	private String title;
	private String content;
	private String image;
	private String url;

	ShareData(Context context) {
		this.context = context;
	}

	String getTitle() {
		return title;
	}

	void setTitle(String title) {
		this.title = title;
	}

	String getContent() {
		return content;
	}

	void setContent(String content) {
		this.content = content;
	}

	String getImage() {
		return image;
	}

	void setImage(String image) {
		this.image = image;
	}

	String getUrl() {
		return url;
	}

	void setUrl(String url) {
		this.url = url;
	}
}
