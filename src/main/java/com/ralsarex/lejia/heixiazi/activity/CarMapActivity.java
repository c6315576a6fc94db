/*
 * Shows a car's position on an AMap map with a custom info window, and offers position sharing
 * from the top-right button. onCreate creates the MapView and forwards the saved state, then
 * initMap reads the intent extras, gets the AMap, inflates the popup, wires the listeners and
 * calls loadPosition. loadPosition sends a GET for the car's GPS data, parsed by GPSResponseParser
 * and passed to GpsCallback without a progress indicator, and it skips the request when no network
 * is available. onResume, onPause, onDestroy and onSaveInstanceState are forwarded to the MapView.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.dataparser.response.GPSResponseParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.share.ShareHelper;
import com.umeng.socialize.bean.CallbackConfig;

/**
 * desc: 在线地图
 */
public class CarMapActivity extends VehicleActivity implements
		AMap.OnMapClickListener,
		AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
		AMap.InfoWindowAdapter {
	private MapView mapView;
	AMap aMap;
	View popupView;
	TextView titleView, contentView;
	/**
	 * sharePosition builds its share query from these two fields as lat + "," + lng.
	 */
	String defaultLat = "32.018234", defaultLng = "118.788643";
	LatLng position;

	private String carId;
	String carTag;
	String flag;

	/**
	 * 根据车辆ID查询经纬度
	 */
	private void loadPosition(String ids) {
		Request request = new Request();
		// The request path uses the carId field read in initMap.
		request.setUrl("https://app.carservice.example/user/v1/rest/terminals/gps/" + carId);
		request.setMethod(Request.METHOD_GET);
		request.setParser(new GPSResponseParser());
		// With no network the method returns before the executor is created, so no callback runs
		// and the map keeps its current view.
		if (!CommonUtils.isNetworkAvailable(this)) {
			return;
		}
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowProgress(false);
		executor.execute(request, new GpsCallback(this));
	}

	private void initMap() {

		// The extras are read again here, so initMap sets carId, carTag and flag itself.
		carId = getIntent().getStringExtra("carid");
		carTag = getIntent().getStringExtra("carTag");
		flag = getIntent().getStringExtra("flag");

		// The AMap is fetched only once; later calls reuse it.
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		// Inflated with no parent, because the map attaches it as the info window view.
		popupView = getLayoutInflater().inflate(R.layout.hxz_map_popup, null);
		// 分享功能
		btn_top_right.setVisibility(View.VISIBLE);
		// The shared top-right button becomes the share entry, and ShareClickListener receives
		// this activity.
		btn_top_right
				.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		btn_top_right.setOnClickListener(new ShareClickListener(this));

		// The activity itself implements all four map listener interfaces it registers.
		aMap.setOnMapClickListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);

		loadPosition(carId);
	}

	/**
	 * Shares a fixed text and the query URL, without a title, image or result callback;
	 * setCancelable(false) is applied to the helper before sharing.
	 */
	public void sharePosition() {
		String content = getResources().getString(R.string.hxz_position_share);
		String url = "http://mo.amap.com/?q=" + defaultLat + "," + defaultLng;
		ShareHelper share = new ShareHelper(this);
		share.setCancelable(false);
		share.share((String) null, content, url, (Bitmap) null,
				(CallbackConfig.ICallbackListener) null);
	}

	@Override
	public View getInfoContents(Marker marker) {
		return popupView;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Both info-window methods return the same popupView, so the custom view is shown
		// whichever one the map uses.
		return popupView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_car_map);
		mapView = (MapView) findViewById(R.id.map);
		// The MapView must receive onCreate with the saved state before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		carId = getIntent().getStringExtra("carid");
		carTag = getIntent().getStringExtra("carTag");
		super.initTop();
		setTitle(R.string.hxz_carlocation);
		initMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();

	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Both the listener and the location are checked for null before the update is passed on.
		if (mListener != null && location != null) {
			mListener.onLocationChanged(location);
		}

	}

	@Override
	public void onMapClick(LatLng latLng) {
		// A tap on empty map hides the popup; onMarkerClick shows it again.
		popupView.setVisibility(View.GONE);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Toggles the popup, and returning false leaves the map's default marker handling in
		// place.
		if (popupView.getVisibility() == View.VISIBLE) {
			popupView.setVisibility(View.GONE);
		} else {
			popupView.setVisibility(View.VISIBLE);
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Forwarding the saved state lets the MapView restore itself through the onCreate call
		// above.
		mapView.onSaveInstanceState(outState);

	}

}
