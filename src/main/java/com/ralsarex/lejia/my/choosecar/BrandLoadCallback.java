/*
 * Turns the brand response into the rows of MycarBrandActivity's list. The grouped response is
 * flattened into the activity's names, letters and ids lists, one entry per brand carrying its
 * group's initial. buildBrandList then makes the row objects, which are sorted with the activity's
 * pinyinComparator and shown through a new BrandListAdapter.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItem;
import com.ralsarex.lejia.bean.my.responsebean.CarBrandItemContent;
import com.ralsarex.lejia.my.adapter.BrandListAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 汽车品牌：按首字母整理成列表并显示
 */
@SuppressWarnings("rawtypes")
class BrandLoadCallback implements RequestListener {

	private final MycarBrandActivity activity;

	BrandLoadCallback(MycarBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request request, Response response) {
		activity.carBrand = (CarBrand) response.getT();
		// A missing body or brand list returns early, leaving the previous lists and adapter
		// untouched.
		if (activity.carBrand == null || activity.carBrand.getCarBrandList() == null) {
			return;
		}
		// Cleared first so that a repeated load does not append duplicates.
		activity.names.clear();
		activity.letters.clear();
		activity.ids.clear();
		ArrayList<String> brandChars = new ArrayList<String>();
		for (CarBrandItem group : activity.carBrand.getCarBrandList()) {
			if (group.getBrandList() == null) {
				continue;
			}
			// The four lists are filled in step, so one index describes one brand. For example,
			// group "B" with two brands adds "B" twice to both letters and brandChars.
			for (CarBrandItemContent brand : group.getBrandList()) {
				activity.names.add(brand.getBrandName());
				activity.letters.add(group.getInitial());
				activity.ids.add(brand.getBrandId());
				brandChars.add(group.getInitial());
			}
		}
		activity.brandNames = activity.names.toArray(new String[activity.names.size()]);
		activity.sourceList = activity.buildBrandList(activity.brandNames, activity.letters, activity.ids, brandChars);
		Collections.sort(activity.sourceList, activity.pinyinComparator);
		// A new adapter is made on each load; brandAdapter stays null until the first successful
		// load, which SideBarListener checks for.
		activity.brandAdapter = new BrandListAdapter(activity, activity.sourceList);
		activity.brandList.setAdapter(activity.brandAdapter);
	}
}
