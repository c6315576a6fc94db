/*
 * Serves two callers of the my-services request, chosen by which constructor ran. With a
 * HomeFragment3 it always hands the outcome to the home page, passing the response even when its
 * data is null, and passing null on error or failure. With an AllServiceActivity it forwards only
 * successful responses that carry data and ignores errors.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

import java.util.List;

/**
 * “我的服务”取到后显示并缓存；首页取不到时显示缓存的服务
 */
class MyServicesCallback implements RequestListener<List<ServiceInfoVO>> {

	private AllServiceActivity activity;
	private HomeFragment3 fragment;

	MyServicesCallback(AllServiceActivity activity) {
		this.activity = activity;
	}

	MyServicesCallback(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<ServiceInfoVO>> request, Response<List<ServiceInfoVO>> response) {
		if (fragment != null) {
			showOnHome(response);
		} else if (response.getData() != null) {
			activity.handleMyServicesResult(response);
		}
	}

	@Override
	public void onError(Request<List<ServiceInfoVO>> request, RequestError error) {
		if (fragment != null) {
			showOnHome(null);
		}
	}

	@Override
	public void onFailure(Request<List<ServiceInfoVO>> request, int type) {
		if (fragment != null) {
			showOnHome(null);
		}
	}

	private void showOnHome(Response<List<ServiceInfoVO>> response) {
		// Skips the update when the fragment is no longer attached to an activity, because the
		// result can arrive after it was detached.
		if (fragment.getActivity() != null) {
			fragment.showMyService(response);
			fragment.initMyServiceViewPager(false);
		}
	}
}
