/*
 * Opens the detail screen for the station whose map info window was tapped, first hiding that
 * window.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.ralsarex.huijia.bean.OilStationDetailVO;

/**
 * 地图上加油站信息窗的“详情”：打开加油站详情
 */
class DetailClickListener implements View.OnClickListener {

	private final OilStationListActivity activity;
	private final OilStationDetailVO station;
	private final Marker marker;

	DetailClickListener(OilStationListActivity activity, OilStationDetailVO station, Marker marker) {
		this.activity = activity;
		this.station = station;
		this.marker = marker;
	}

	@Override
	public void onClick(View v) {
		// Hidden first so the info window is not left open on the map.
		marker.hideInfoWindow();
		Intent intent = new Intent(activity, OilStationDetailActivity.class);
		// The station object is passed under the "oil_station_bean" extra.
		intent.putExtra("oil_station_bean", station);
		activity.launch(intent);
	}
}
