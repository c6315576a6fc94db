/*
 * Request listener that hands a successful ActivitiesItemVO result to the owning TopBanner through
 * showActivities; only success is handled here.
 */
package com.ralsarex.lejia.pub.view;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;

/**
 * 新的广告取到后显示
 */
class BannerLoadCallback implements RequestListener<ActivitiesItemVO> {

	private final TopBanner banner;

	BannerLoadCallback(TopBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		// The payload from getT() is passed on without a null check.
		banner.showActivities(response.getT());
	}
}
