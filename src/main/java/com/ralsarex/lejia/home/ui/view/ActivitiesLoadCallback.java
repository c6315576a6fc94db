/*
 * Hands the loaded home-page activities to HomeActivitiesView for display.
 */
package com.ralsarex.lejia.home.ui.view;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;

/**
 * 首页活动取到后显示
 */
class ActivitiesLoadCallback implements RequestListener<ActivitiesItemVO> {

	private final HomeActivitiesView view;

	ActivitiesLoadCallback(HomeActivitiesView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		// The result is passed on unchecked, null included, so showActivities gets whatever the
		// response holds.
		view.showActivities(response.getT());
	}
}
