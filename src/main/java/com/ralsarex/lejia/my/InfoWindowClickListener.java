/*
 * Closes the info window of the marker this listener was built with whenever the clicked view is
 * pressed.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.amap.api.maps.model.Marker;

/**
 * 点击加油站信息窗的空白处：收起信息窗
 */
class InfoWindowClickListener implements View.OnClickListener {

	private final Marker marker;

	InfoWindowClickListener(Marker marker) {
		this.marker = marker;
	}

	@Override
	public void onClick(View v) {
		marker.hideInfoWindow();
	}
}
