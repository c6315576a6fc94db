/*
 * Draws a trip on DriveMapActivity's map: points are parsed from the report, joined into a blue
 * line, a marker is put on the first point and the camera fits all points. An empty trace and
 * every failure callback fall back to showDefault, which centres the map on startLat and startLng.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.graphics.Color;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarTraceVOBean;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 行程轨迹返回：把轨迹点连成线，在起点放标记，镜头对准整条轨迹；没有轨迹时对准默认位置
 */
class DriveMapTraceCallback implements RequestCallback<DrivingReportVOBean> {

	private final DriveMapActivity activity;

	DriveMapTraceCallback(DriveMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<DrivingReportVOBean> request, Response<DrivingReportVOBean> response) {
		activity.report = response.getT();
		// Cleared first so a second response does not append to the old trace.
		activity.points.clear();
		if (activity.report != null && activity.report.getContent() != null) {
			for (CarTraceVOBean point : activity.report.getContent()) {
				LatLng latLng = parse(point.getLonlat());
				// Points that fail to parse are skipped rather than ending the trace.
				if (latLng != null) {
					activity.points.add(latLng);
				}
			}
		}
		// No usable point also covers a null report or null content.
		if (activity.points.isEmpty()) {
			showDefault();
			return;
		}
		activity.map.addPolyline(new PolylineOptions().addAll(activity.points).color(Color.BLUE).width(8));
		// The marker is kept on the activity so it can be found again later.
		activity.marker = activity.map.addMarker(new MarkerOptions().position(activity.points.get(0))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location)));
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		for (LatLng latLng : activity.points) {
			bounds.include(latLng);
		}
		// 50 is the padding in pixels around the bounds, so the line does not touch the map edge.
		activity.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
	}

	/**
	 * "经度,纬度" 转为坐标，格式不对时为 null
	 */
	private LatLng parse(String lonlat) {
		if (lonlat == null) {
			return null;
		}
		// Input is longitude first, e.g. "116.4,39.9"; "1,2,3" or "116.4" give a wrong part count
		// and return null.
		String[] parts = lonlat.split(",");
		if (parts.length != 2) {
			return null;
		}
		try {
			// LatLng takes latitude first, so the parts are swapped: "116.4,39.9" becomes
			// LatLng(39.9, 116.4).
			return new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Used for an empty trace and for all three failure callbacks; centres on the start position
	 * at zoom 12.
	 */
	private void showDefault() {
		LatLng start = new LatLng(Double.parseDouble(activity.startLat), Double.parseDouble(activity.startLng));
		activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 12));
	}

	@Override
	public void onFailure(Request<DrivingReportVOBean> request, RequestError error) {
		showDefault();
	}

	@Override
	public void onParseError(Request<DrivingReportVOBean> request) {
		showDefault();
	}

	@Override
	public void onError(Request<DrivingReportVOBean> request, int errorCode) {
		showDefault();
	}
}
