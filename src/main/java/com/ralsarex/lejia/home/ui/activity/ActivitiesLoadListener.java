/*
 * One step in a loading chain: on success it saves the raw response under a fixed key. Whatever
 * the outcome, it then asks the fragment to load the next page, so a failed request does not stop
 * the loading that follows.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.pub.utils.CacheUtils;

/**
 * 活动取到后缓存，接着加载附近商铺
 */
class ActivitiesLoadListener implements RequestListener<ActivitiesItemVO> {

	private final HomeFragment4 fragment;

	ActivitiesLoadListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		// The raw JSON is stored without checking its contents, so even an empty list replaces the
		// previous cached value.
		CacheUtils.putString("advertisement1004", response.getJson());
		next();
	}

	@Override
	public void onError(Request<ActivitiesItemVO> request, RequestError error) {
		next();
	}

	@Override
	public void onFailure(Request<ActivitiesItemVO> request, int type) {
		next();
	}

	private void next() {
		// The next step runs only while the fragment is attached.
		if (fragment.getActivity() != null) {
			fragment.loadGuessPage();
		}
	}
}
