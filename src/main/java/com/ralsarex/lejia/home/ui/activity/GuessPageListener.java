/*
 * Chains the recommendation list after the promotion request. Success, error and failure all go to
 * next, so recommendations load even when promotions fail.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;

import java.util.List;

/**
 * 推广详情加载结束后加载“猜你喜欢”商品
 */
class GuessPageListener implements RequestListener<List<AdvertisementNew>> {

	private final HomeFragment4 fragment;

	GuessPageListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<AdvertisementNew>> request, Response<List<AdvertisementNew>> response) {
		next();
	}

	@Override
	public void onError(Request<List<AdvertisementNew>> request, RequestError error) {
		next();
	}

	@Override
	public void onFailure(Request<List<AdvertisementNew>> request, int type) {
		next();
	}

	/**
	 * Passes the fragment's current root view, which is where the list is added.
	 */
	private void next() {
		// getView is null once the fragment's view is destroyed, so a late callback does nothing.
		if (fragment.getView() != null) {
			fragment.loadGuessList(fragment.getView());
		}
	}
}
