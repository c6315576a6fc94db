/*
 * Shows one vehicle's position as a marker on an AMap map and also feeds the device's own location
 * into the map's my-location layer. onCreate reads the lat, lng and carid extras, initViews turns
 * lat and lng into points[0], then initMap gets the map, registers this activity as location
 * source and listener, and adds the marker, so that order must hold. onMapLoaded moves the camera
 * to the vehicle. The map starts updates through activate, onPause stops them through deactivate,
 * and each fix is stored on VehicleApp and passed back to the map.
 */
package com.ralsarex.lejia.heixiazi;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/** 地图
 */
public class CarMapActivity extends VehicleActivity implements View.OnClickListener, AMapLocationListener, android.location.LocationListener,
		InfoWindowAdapter,OnInfoWindowClickListener, OnMapClickListener, OnMapLoadedListener, OnMarkerClickListener, LocationSource{
	
	private MapView mv_map;
	private AMap aMap;
	private LocationSource.OnLocationChangedListener locationListener;
	private Marker selectedMarker;
	private Button topRightButton;
	private String type;
	private String lat;
	private String lng;
	private String carId;
	private LocationManagerProxy locationManager;
	private Double longitude;
	private Double latitude;
	/**
	 * Holds exactly one entry, the vehicle position built in initViews; addLocationMarker,
	 * recordSelectedMarker and onMapLoaded read it, so it must be filled before initMap runs.
	 */
	private LatLng[] points;
	public DbHelper dbHelper;
	private MarkerOptions markerOptions = null;
	/**
	 * Index into points of the marker whose info window was last built; with a single point it
	 * stays 0.
	 */
	private int selectedIndex = 0;
	
	private void initViews() {
		topRightButton = (Button)findViewById(R.id.btn_top_right);
		topRightButton.setVisibility(View.VISIBLE);
		topRightButton.setBackgroundResource(R.drawable.map_selector_top_right);
		topRightButton.setOnClickListener(this);
		
		// The top-right button closes the screen; it is hidden when the caller passes type
		// "detail".
		type = this.getIntent().getStringExtra("type");
		if ("detail".equals(type)) {
			topRightButton.setVisibility(View.GONE);
		}
		
		// lat and lng are read from the intent in onCreate before this runs. When lat is empty, or
		// either string fails to parse (for example lng missing while lat is set), both strings
		// and points[0] fall back to the same fixed coordinate, so the marker and the camera
		// target in onMapLoaded stay in agreement.
		points =new LatLng[1];

			if(AmountFormatter.isEmpty(lat)){
				lat="32.018234";
				lng="118.788643";
				points[0] = new LatLng( Double.parseDouble("32.018234"),Double.parseDouble("118.788643"));
			}else{
				try{
				points[0] = new LatLng( Double.parseDouble(lat),Double.parseDouble(lng));
				
				}catch(Exception e){
				lat="32.018234";
				lng="118.788643";
				points[0] = new LatLng( Double.parseDouble("32.018234"),Double.parseDouble("118.788643"));
			}
			}
			
	}

	private void initMap() {
		// getMap is called only once; later calls keep the existing map and the listeners set on
		// it.
		if (aMap == null) {
			aMap = mv_map.getMap();
			setupMapUi();
		}
		
	}

	private void setupMapUi() {
		MyLocationStyle myLocationStyle  =new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
				R.drawable.location_marker));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0,180));
		myLocationStyle.strokeWidth(1.0f);
		aMap.setMyLocationStyle(myLocationStyle);
		// Registering this as the location source lets the map drive activate and deactivate once
		// the my-location layer is enabled below.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);
		aMap.setOnMapClickListener(this);
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);
		// The marker is added after the listeners and adapter are set, so taps on it go through
		// onMarkerClick and this info window adapter.
		addLocationMarker();

	}
	
	/**
	 * 在传入的位置加入marker
	 */
	private void addLocationMarker(){
		// A 0.5/0.5 anchor puts the middle of the icon on the vehicle position.
		markerOptions = new MarkerOptions()
		.anchor(0.5f, 0.5f)
		.position(points[0])
		.period(0)
		.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location));
		aMap.addMarker(markerOptions);
	}
	
	public void recordSelectedMarker(Marker marker, View view) {
		LatLng latlng = marker.getPosition();
		// Matches the marker back to its entry in points by exact position; the last match wins,
		// and a marker at no listed point leaves selectedIndex unchanged.
		for (int i = 0; i < points.length; i++) {
			if (points[i].equals(latlng)) {
				selectedIndex = i;
			}
		}
		selectedMarker = marker;
	}
	
	
	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		this.locationListener = listener;
		// Updates are requested only when no proxy exists, so repeated activate calls do not
		// register this listener twice; deactivate clears the proxy so the next activate requests
		// again.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			/*
			 * 第一个参数是定位provider，第二个参数是时间间隔(毫秒)，第三个参数距离间隔单位是米，第四个参数是定位监听者
			 */
			locationManager.requestLocationUpdates(
					"lbs", 20000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		this.locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		// getInfoContents and getInfoWindow both inflate the same popup and record the marker, so
		// selectedMarker is set whichever of the two the map calls.
		View convertView = getLayoutInflater().inflate(R.layout.wb_map_popup, null);
		recordSelectedMarker(marker, convertView);
		return convertView;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View convertView = getLayoutInflater().inflate(R.layout.wb_map_popup, null);
		recordSelectedMarker(marker, convertView);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right :
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_map);
		super.initTop();
		setTitle(getString(R.string.hxz_carlocation));
		VehicleApp.getInstance().addFinishActivity(this);
		// The raw strings are kept as given here; initViews checks them and may replace both.
		lat=this.getIntent().getStringExtra("lat");
		lng=this.getIntent().getStringExtra("lng");
		carId=this.getIntent().getStringExtra("carid");
		Logger.e("CarMapActivity", "inlat="+lat+" inlng="+lng+" carID="+carId);
		dbHelper = new DbHelper(this);
		mv_map = (MapView) findViewById(R.id.map);
		// MapView needs its own onCreate before getMap is used in initMap, and each lifecycle
		// override below forwards the matching call to it.
		mv_map.onCreate(savedInstanceState);
		initViews();
		initMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mv_map.onDestroy();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Every fix is stored on VehicleApp as the shared last device position and area code.
		longitude = amapLocation.getLongitude();
		latitude = amapLocation.getLatitude();
		VehicleApp.getInstance().setVehicleLng(longitude);
		VehicleApp.getInstance().setVehicleLat(latitude);
		String adcode = "";
		// The area code keeps its first four characters followed by "00", e.g. "320102" becomes
		// "320100"; a blank code is stored as an empty string.
		if (!AmountFormatter.isBlank(amapLocation.getAdCode())) {
			adcode = amapLocation.getAdCode().substring(0, 4)+"00";
		}
		VehicleApp.getInstance().setVehicleAreaCode(adcode);
		Logger.log("lng经度：" + longitude);
		Logger.log("lat纬度：" + latitude);
		Logger.log("城市：" + amapLocation.getCity());
		Logger.log("getAdCode：" + amapLocation.getAdCode());
		// The map's listener is non-null only between activate and deactivate, so fixes are drawn
		// only while the layer is active.
		if (locationListener != null && amapLocation != null) {
			locationListener.onLocationChanged(amapLocation);
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Tapping empty map closes the info window of the marker last recorded by
		// recordSelectedMarker.
		if (selectedMarker != null) {
			selectedMarker.hideInfoWindow();
		}
	}

	/**
	 * 加载成功后移动镜头到位置
	 */
	@Override
	public void onMapLoaded() {
		new LatLngBounds.Builder().include(points[0]).build();
		// The camera targets lat and lng at zoom 12; initViews has already replaced them with the
		// fallback when they were empty or unparsable, so parsing here succeeds.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng( Double.parseDouble(lat),Double.parseDouble(lng)), 12));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false keeps the map's default handling, which opens the info window built by
		// this adapter.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mv_map.onPause();
		// Stopping location updates here means no fixes arrive while the screen is paused.
		deactivate();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		mv_map.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		mv_map.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
