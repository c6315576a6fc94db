/*
 * Holds the title, description, address and image address a web page wants shared. Each field
 * starts as null and changes only through its setter.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Context;

/**
 * 网页要分享的内容
 */
class ShareParams {

	private String title;
	private String description;
	private String url;
	private String imageUrl;

	/**
	 * The context is neither stored nor used.
	 */
	ShareParams(Context context) {
	}

	String getTitle() {
		return title;
	}

	void setTitle(String title) {
		this.title = title;
	}

	String getDescription() {
		return description;
	}

	void setDescription(String description) {
		this.description = description;
	}

	String getUrl() {
		return url;
	}

	void setUrl(String url) {
		this.url = url;
	}

	String getImageUrl() {
		return imageUrl;
	}

	void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
