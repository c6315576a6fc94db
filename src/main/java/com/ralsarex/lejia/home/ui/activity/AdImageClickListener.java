/*
 * Opens the page linked to the tapped banner image. Positions without a link, such as default
 * images, do nothing.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;

import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.widget.ImgViewPager;

import java.util.ArrayList;

/**
 * 点击广告图打开对应网页（默认广告没有网页）
 */
class AdImageClickListener implements ImgViewPager.OnImgClickListener {

	private final HomeFragment4 fragment;
	private final ArrayList<String> clickUrls;

	AdImageClickListener(HomeFragment4 fragment, ArrayList<String> clickUrls) {
		this.fragment = fragment;
		this.clickUrls = clickUrls;
	}

	@Override
	public void onImgClick(int position) {
		// Out-of-range taps and empty links are ignored; for example, with three links, position 3
		// returns here.
		if (position < 0 || position >= clickUrls.size() || TextUtils.isEmpty(clickUrls.get(position))) {
			return;
		}
		ActionLauncher.launchWebPage(fragment.getActivity(), "", clickUrls.get(position));
	}
}
