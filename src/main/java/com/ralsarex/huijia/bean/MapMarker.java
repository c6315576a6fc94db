/*
 * Ties a map position, given as an AMap LatLng, to any payload object; the public id, view and
 * drawable icon fields are set separately after construction.
 */
package com.ralsarex.huijia.bean;

import android.support.annotation.DrawableRes;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

public class MapMarker extends BaseBean {
	public MapMarker(LatLng latLng, Object object) {
		this.latLng = latLng;
		this.object = object;
	}

	public String id;

	public View view;
	// 图标资源
	@DrawableRes
	public int icon;

	public LatLng latLng;

	public Object object;
}
