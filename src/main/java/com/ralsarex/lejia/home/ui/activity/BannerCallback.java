/*
 * Saves the raw home banner response to preferences so it can be shown before fresh data arrives.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;

import java.util.List;

/**
 * 首页广告图取到后缓存（首页广告栏先显示缓存的广告）
 */
class BannerCallback implements RequestListener<List<AdvertisementVO>> {

	BannerCallback(HomeFragment3 fragment) {
	}

	@Override
	public void onSuccess(Request<List<AdvertisementVO>> request, Response<List<AdvertisementVO>> response) {
		// A null or empty list keeps the previously stored value instead of overwriting it.
		if (response.getT() != null && !response.getT().isEmpty()) {
			PreferenceUtils.putString("advertisement1002", response.getJson());
		}
	}
}
