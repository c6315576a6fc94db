/*
 * Loads the refuel-card page's ads into the activity's list, refreshes the ad adapter, marks ads
 * as loaded, and shows or hides the ad bar and its divider together based on how many pages
 * result.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;

/**
 * 加油卡页面的广告：有广告时显示广告栏
 */
class AdsCallback implements RequestListener<ActivitiesItemVO> {

	private final MyRefuelCardActivity activity;

	AdsCallback(MyRefuelCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ActivitiesItemVO> request, Response<ActivitiesItemVO> response) {
		// Cleared first so a repeated load replaces the previous ads instead of adding to them.
		activity.adItems.clear();
		if (response.getT() != null) {
			activity.adItems.add(response.getT());
		}
		activity.adAdapter.notifyDataSetChanged();
		activity.adsLoaded = true;
		// The adapter's count is used instead of the response, so a response with no nested
		// adverts still hides the bar.
		int visibility = activity.adAdapter.getCount() > 0 ? View.VISIBLE : View.GONE;
		activity.adLayout.setVisibility(visibility);
		activity.adDivider.setVisibility(visibility);
	}
}
