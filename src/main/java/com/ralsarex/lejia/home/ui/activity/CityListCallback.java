/*
 * After the city list request succeeds, clears the activity's code and initial lists and rebuilds
 * them from the cache. Null data or a finishing page skips all of this.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.city.responsebean.City;

/**
 * 城市列表取到后（解析器已写入缓存）按缓存重建列表
 */
class CityListCallback implements RequestListener<City> {

	private final CityActivity activity;

	CityListCallback(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<City> request, Response<City> response) {
		if (response.getT() == null || activity.isFinishing()) {
			return;
		}
		// These are cleared first so the reload does not append to the old entries.
		activity.governmentCodes.clear();
		activity.initials.clear();
		activity.loadCityList();
	}
}
