/*
 * When the station image in the map info window is tapped, it starts AMap navigation to the
 * selected station, or shows an install hint when AMap is missing.
 */
package com.ralsarex.lejia.cooperation;

import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.cooperation.responsebean.PoiVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 点信息窗里的加油站图片：装有高德地图时导航过去，否则提示安装
 */
class StoreImageClickListener implements View.OnClickListener {

	private final CooperationMapNewActivity activity;

	StoreImageClickListener(CooperationMapNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isAppInstalled(activity.amapPackageName)) {
			CommonUtils.showToast(activity, R.string.zhshy_install_amap);
			return;
		}
		// selectedIndex must be a valid index into poiList.
		PoiVO poi = activity.poiList.get(activity.selectedIndex);
		NaviPara naviPara = new NaviPara();
		// Lat and lng arrive as strings and are parsed here; they must be numeric.
		naviPara.setTargetPoint(new LatLng(Double.parseDouble(poi.getLat()), Double.parseDouble(poi.getLng())));
		try {
			AMapUtils.openAMapNavi(naviPara, activity);
		} catch (Exception e) {
			CommonUtils.showToast(activity, R.string.zhshy_install_amap);
		}
	}
}
