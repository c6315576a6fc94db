/*
 * Hands a fetched activity list to the home fragment and redraws its activity section.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;

/**
 * 热门活动取到后显示在首页
 */
class ActivitiesCallback implements RequestListener<ActivitiesItemVO> {

	private final HomeFragment3 fragment;

	ActivitiesCallback(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		ActivitiesItemVO data = response.getT();
		// Skipped when the data or list is missing, or when the fragment is no longer attached, so
		// no view work is done on a detached fragment. An empty list is still applied.
		if (data != null && data.getList() != null && fragment.getActivity() != null) {
			fragment.adList = data.getList();
			fragment.showActivitiesLayout();
		}
	}
}
