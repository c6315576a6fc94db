/*
 * Rebuilds the home banner when new ads arrive. A success that carries a non-empty list while the
 * fragment is attached caches the raw JSON. The first ad of each group then supplies one picture,
 * description and link, and the banner is reset and restarted with the new pictures.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.widget.ImgViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告取到后缓存，并换成新的广告图；每组广告只用第一张
 */
class AdLoadListener implements RequestListener<ActivitiesItemVO> {

	private final HomeFragment4 fragment;
	private final ArrayList<String> clickUrls;
	private final ImgViewPager adBanner;

	AdLoadListener(HomeFragment4 fragment, ArrayList<String> clickUrls, ImgViewPager adBanner) {
		this.fragment = fragment;
		this.clickUrls = clickUrls;
		this.adBanner = adBanner;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		ActivitiesItemVO data = response.getT();
		if (data == null || data.getList() == null || data.getList().isEmpty() || fragment.getActivity() == null) {
			return;
		}
		// Caching happens only after the checks above, so an empty or failed result leaves the
		// previous cached ads in place.
		CacheUtils.putString("advertisement1002", response.getJson());
		List<String> descriptions = new ArrayList<String>();
		List<String> picUrls = new ArrayList<String>();
		// The shared link list is cleared and refilled in place, not replaced, so anything holding
		// it sees the new links; link i matches picture i.
		clickUrls.clear();
		for (AdvertisementVO vo : data.getList()) {
			// Null or empty groups are skipped; for example, four groups with one empty give a
			// three-image banner.
			if (vo == null || vo.getAdvertisementVOs() == null || vo.getAdvertisementVOs().isEmpty()) {
				continue;
			}
			AdvertisementNew sub = vo.getAdvertisementVOs().get(0);
			descriptions.add(sub.getName());
			picUrls.add(sub.getPicture());
			clickUrls.add(sub.getHtmlUrl());
		}
		// Old image views and banner state are cleared before the new pictures are set, then the
		// banner starts again.
		adBanner.removeAllViews();
		adBanner.reset();
		adBanner.setPicUrls(picUrls);
		adBanner.setImageDescriptions(descriptions);
		adBanner.start(fragment.getActivity());
	}
}
