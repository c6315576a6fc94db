/*
 * Opens the tapped advertisement's web page, using the advertisement name as the page title.
 */
package com.ralsarex.lejia.home.ui.view;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.ActionLauncher;

/**
 * 点击活动图打开活动网页（没有网页地址的不响应）
 */
class AdvertisementClickListener implements View.OnClickListener {

	private final HomeActivitiesView view;
	private final AdvertisementNew advertisement;

	AdvertisementClickListener(HomeActivitiesView view, AdvertisementNew advertisement) {
		this.view = view;
		this.advertisement = advertisement;
	}

	@Override
	public void onClick(View v) {
		// A null or empty HTML URL makes the tap do nothing.
		if (!TextUtils.isEmpty(advertisement.getHtmlUrl())) {
			ActionLauncher.launchWebPage(view.getContext(), advertisement.getName(), advertisement.getHtmlUrl());
		}
	}
}
