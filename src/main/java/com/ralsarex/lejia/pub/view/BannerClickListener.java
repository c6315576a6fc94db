/*
 * Handles taps on a TopBanner page by looking up the advertisement at that position in the
 * banner's list and passing the ad's name and URL to ActionLauncher.launchWebPage.
 */
package com.ralsarex.lejia.pub.view;

import android.text.TextUtils;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.widget.viewpager.OnItemClickListener;

/**
 * 点击广告页打开广告网页（没有网页地址的不响应）
 */
class BannerClickListener implements OnItemClickListener {

	private final TopBanner banner;

	BannerClickListener(TopBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onItemClick(int position) {
		// An out-of-range position is ignored rather than throwing IndexOutOfBoundsException.
		if (position < 0 || position >= banner.advertisements.size()) {
			return;
		}
		AdvertisementNew ad = banner.advertisements.get(position);
		// Null entries and ads with an empty URL do nothing.
		if (ad != null && !TextUtils.isEmpty(ad.getHtmlUrl())) {
			ActionLauncher.launchWebPage(banner.getContext(), ad.getName(), ad.getHtmlUrl());
		}
	}
}
