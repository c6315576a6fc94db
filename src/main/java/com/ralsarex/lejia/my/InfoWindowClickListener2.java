package com.ralsarex.lejia.my;

import android.view.View;

import com.amap.api.maps.model.Marker;

/**
 * 点击加油站位置页信息窗的空白处：收起信息窗
 */
class InfoWindowClickListener2 implements View.OnClickListener {

	private final Marker marker;

	InfoWindowClickListener2(OilStationOnMapActivity activity, Marker marker) {
		this.marker = marker;
	}

	@Override
	public void onClick(View v) {
		marker.hideInfoWindow();
	}
}
