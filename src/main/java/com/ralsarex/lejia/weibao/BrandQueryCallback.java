/*
 * Receives the brand list for the shop list's brand filter. On success it stores the CarBrand on
 * the activity and flattens every group's brands into brandNames. It gives those names to the
 * brand popup and, if there is at least one name, opens the brand tab. Every other outcome does
 * nothing.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItem;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItemContent;

import java.util.ArrayList;

/**
 * 品牌列表返回（解析结果为 CarBrand）：填入品牌筛选并展开
 */
class BrandQueryCallback implements RequestCallback<ArrayList<CarBrand>> {

	private final WBNewListActivity activity;

	BrandQueryCallback(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ArrayList<CarBrand>> request, Response<ArrayList<CarBrand>> response) {
		Object data = response.getT();
		// Any body that is not a single CarBrand, including null, returns without touching
		// carBrand or the popup.
		if (!(data instanceof CarBrand)) {
			return;
		}
		activity.carBrand = (CarBrand) data;
		// Cleared before refilling, so repeated queries do not duplicate names; null groups and
		// null brand lists are skipped.
		activity.brandNames.clear();
		if (activity.carBrand.getCarBrandList() != null) {
			for (CarBrandItem group : activity.carBrand.getCarBrandList()) {
				if (group.getBrandList() == null) {
					continue;
				}
				for (CarBrandItemContent brand : group.getBrandList()) {
					activity.brandNames.add(brand.getBrandName());
				}
			}
		}
		activity.brandPopup.setItems(activity.brandNames);
		if (!activity.brandNames.isEmpty()) {
			// Opens tab 1 with the brand popup and label. With no names, the popup still gets the
			// empty list but is not opened.
			activity.selectTab(1, activity.brandPopup, activity.brandText);
		}
	}

	@Override
	public void onFailure(Request<ArrayList<CarBrand>> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<ArrayList<CarBrand>> request) {
	}

	@Override
	public void onError(Request<ArrayList<CarBrand>> request, int errorCode) {
	}
}
