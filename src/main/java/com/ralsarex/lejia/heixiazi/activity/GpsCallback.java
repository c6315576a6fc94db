/*
 * Shows the car on CarMapActivity's map. A response with both coordinates overwrites defaultLat
 * and defaultLng; showPosition then parses them, fills the popup's title and text, adds a marker
 * and moves the camera there. Every failure callback calls showPosition as well, so the map always
 * shows the last known or default position.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.GPSVoBean;

/**
 * 车辆位置返回：在地图上标出车辆并把镜头移过去；没有位置时显示默认位置
 */
class GpsCallback implements RequestCallback<GPSVoBean> {

	private final CarMapActivity activity;

	GpsCallback(CarMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<GPSVoBean> request, Response<GPSVoBean> response) {
		GPSVoBean gps = response.getT();
		// Both coordinates must be present; a response with only one keeps the earlier pair, so
		// latitude and longitude always come from the same source.
		if (gps != null && !TextUtils.isEmpty(gps.getLat()) && !TextUtils.isEmpty(gps.getLng())) {
			activity.defaultLat = gps.getLat();
			activity.defaultLng = gps.getLng();
		}
		showPosition();
	}

	private void showPosition() {
		// defaultLat and defaultLng must hold numbers, or parseDouble throws.
		activity.position = new LatLng(Double.parseDouble(activity.defaultLat),
				Double.parseDouble(activity.defaultLng));
		// The popup views are looked up again on each call and stored on the activity.
		activity.titleView = (TextView) activity.popupView.findViewById(R.id.tv_popup_title);
		activity.contentView = (TextView) activity.popupView.findViewById(R.id.tv_popup_content);
		activity.titleView.setText(activity.carTag);
		activity.contentView.setText(activity.getString(R.string.hxz_carlocation));
		activity.aMap.addMarker(new MarkerOptions().position(activity.position).title(activity.carTag)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location)));
		// Zoom 15 shows the street around the car.
		activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.position, 15));
	}

	@Override
	public void onFailure(Request<GPSVoBean> request, RequestError error) {
		showPosition();
	}

	@Override
	public void onParseError(Request<GPSVoBean> request) {
		showPosition();
	}

	@Override
	public void onError(Request<GPSVoBean> request, int errorCode) {
		showPosition();
	}
}
