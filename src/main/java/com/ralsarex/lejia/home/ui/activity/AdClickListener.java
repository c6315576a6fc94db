/*
 * Opens the web page of one image in an activity row, with the ad's name as the page title. Ads
 * without a page address do nothing.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.utils.ActionLauncher;

import java.util.List;

/**
 * 点击一行活动里的一张图（左图、右图或单图）：打开该活动的网页（没有网页地址的不响应）
 */
class AdClickListener implements View.OnClickListener {

	private final HomeFragment3 fragment;
	private final List<AdvertisementNew> ads;
	/** 所点的是这一行的第几张图 */
	private final int index;

	AdClickListener(HomeFragment3 fragment, List<AdvertisementNew> ads) {
		// Single-image rows use the first ad.
		this(fragment, ads, 0);
	}

	AdClickListener(HomeFragment3 fragment, List<AdvertisementNew> ads, int index) {
		this.fragment = fragment;
		this.ads = ads;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// index must lie within ads, since get is not range-checked here.
		AdvertisementNew ad = ads.get(index);
		if (!TextUtils.isEmpty(ad.getHtmlUrl())) {
			ActionLauncher.launchWebPage(fragment.getActivity(), ad.getName(), ad.getHtmlUrl());
		}
	}
}
