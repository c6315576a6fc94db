/*
 * Receives the result of the more-services request and passes it to
 * AllServiceActivity.handleMoreServicesResult only when the response carries data. A response with
 * null data is dropped, and only success is handled here, so nothing is shown or cached in that
 * case.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;

import java.util.List;

/**
 * “更多服务”取到后显示并缓存
 */
class MoreServicesCallback implements RequestListener<List<ServiceInfoVO>> {

	private final AllServiceActivity activity;

	MoreServicesCallback(AllServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<ServiceInfoVO>> request, Response<List<ServiceInfoVO>> response) {
		if (response.getData() != null) {
			activity.handleMoreServicesResult(response);
		}
	}
}
