/*
 * Shows one oil station, taken from the launching intent, as a single marker on the map with a
 * custom info window. onCreate reads the station, sets up the map through the base activity, then
 * adds the marker. The activity registers itself as the map-loaded, marker-click and info-window
 * handler. The map then calls onMapLoaded, which centers the camera once, and getInfoWindow, which
 * builds the popup from the station attached to the marker.
 */
package com.ralsarex.lejia.my;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class OilStationOnMapActivity extends VehicleActivity implements
		InfoWindowAdapter, OnMapLoadedListener, OnMarkerClickListener {
	/**
	 * Deserialized from the "oil_station_bean" extra in onCreate; every later method reads it, so
	 * it must be set before addStationMarker runs.
	 */
	private OilStationDetailVO station;

	/**
	 * Starts true and is cleared on the first load callback, so the camera is centered and zoomed
	 * only once.
	 */
	private boolean firstMapLoad = true;

	/**
	 * Needs both station and aMap set, so onCreate calls it after initMap.
	 */
	private void addStationMarker() {
		super.initTop();
		super.setTitle(station.getName());
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);

		CameraUpdateFactory.zoomTo(20);
		// The icon is the marker drawable with the first entry of the station's oil price list
		// drawn on it in white; a null or empty price list draws an empty string instead.
		MarkerOptions markerOptions = new MarkerOptions()
				.title(station.getName())
				.snippet(station.getAddress())
				.icon(BitmapDescriptorFactory
						.fromBitmap(OilStationListActivity.drawPriceOnBitmap(
								this,
								BitmapFactory.decodeResource(getResources(),
										R.drawable.icon_marker),
								station.getOilPriceList() != null && station.getOilPriceList().size() > 0 ? AmountFormatter.formatAmount(station.getOilPriceList().get(0).getOilPrice()) : "", Color.WHITE)));
		Marker marker = aMap.addMarker(markerOptions);
		marker.setDraggable(false);
		// setObject attaches the station, so fillInfoWindow reads the data back from the marker
		// rather than from the field.
		marker.setPosition(new LatLng(station.getLat(), station.getLng()));
		marker.setObject(station);
	}

	/**
	 * Each of the four service labels is shown or removed according to its flag; GONE rather than
	 * INVISIBLE, so a hidden label takes no space in the window.
	 */
	public void fillInfoWindow(Marker marker, View window) {
		final OilStationDetailVO markerStation = (OilStationDetailVO) marker
				.getObject();
		TextView mName = ((TextView) window.findViewById(R.id.tv_name));
		TextView mAddress = ((TextView) window.findViewById(R.id.tv_address));
		TextView StVQuan = ((TextView) window.findViewById(R.id.tv_subduction));
		TextView StVChongZhi = ((TextView) window.findViewById(R.id.tv_pay));
		TextView StVKa = ((TextView) window.findViewById(R.id.tv_transact));
		TextView StVShengji = ((TextView) window.findViewById(R.id.tv_exchange));
		mName.setText(markerStation.getName());
		mAddress.setText(markerStation.getAddress());
		if (markerStation.isDoDiscount()) {
			StVQuan.setVisibility(View.VISIBLE);
		} else {
			StVQuan.setVisibility(View.GONE);
		}
		if (markerStation.isDoRecharge()) {
			StVChongZhi.setVisibility(View.VISIBLE);
		} else {
			StVChongZhi.setVisibility(View.GONE);
		}
		if (markerStation.isDoCard()) {
			StVKa.setVisibility(View.VISIBLE);
		} else {
			StVKa.setVisibility(View.GONE);
		}
		if (markerStation.isDoPoint()) {
			StVShengji.setVisibility(View.VISIBLE);
		} else {
			StVShengji.setVisibility(View.GONE);
		}

		// The detail icon is hidden on this screen, while the nav icon gets a listener bound to
		// this station.
		window.findViewById(R.id.iv_detail).setVisibility(View.GONE);
		ImageView nav = (ImageView) window.findViewById(R.id.iv_nav);
		nav.setOnClickListener(new StationNavClickListener(this, markerStation));

		window.setOnClickListener(new InfoWindowClickListener(marker));
	}

	@Override
	public View getInfoContents(Marker marker) {
		// With getInfoWindow returning a view, the map uses that whole view and does not use this
		// method's result.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = getLayoutInflater().inflate(
				R.layout.window_refuel_station, null);
		fillInfoWindow(marker, infoWindow);
		return infoWindow;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oil_station_on_map);

		station = (OilStationDetailVO) getIntent().getSerializableExtra(
				"oil_station_bean");

		initMap(savedInstanceState);
		addStationMarker();
	}

	@Override
	public void onMapLoaded() {
		if (firstMapLoad) {
			firstMapLoad = false;
			// Moves the camera to the station first, then sets zoom level 15 as a separate step.
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(station
					.getLat(), station.getLng())));
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the map's default click handling in place, which shows the info
		// window.
		return false;
	}
}
