/*
 * Shows a list of PoiVO points from the launching intent as markers on an AMap map, with a custom
 * info window giving a point's name, phone and address. onCreate forwards its state to the
 * MapView, parses the points into poiPositions, then sets the map up once; poiList and
 * poiPositions share indexes, which is how a tapped marker is matched back to its PoiVO. The
 * activity is also the map's location source: activate starts network fixes, each fix is stored in
 * VehicleApp and drawn, and the camera is fitted to all points again. onPause stops location
 * through deactivate.
 */
package com.ralsarex.lejia.cooperation;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.cooperation.responsebean.PoiVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.io.File;
import java.util.List;

@SuppressLint("SdCardPath") 
public class CooperationMapNewActivity extends VehicleActivity implements
		View.OnClickListener, AMapLocationListener, android.location.LocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {

	private MapView mapView;
	private AMap map;

	private Marker selectedMarker;
	/**
	 * Parallel to poiList: poiPositions[i] is the position of poiList.get(i), and bindInfoWindow
	 * relies on that to find the selected point.
	 */
	private LatLng[] poiPositions;
	private MarkerOptions markerOptions = null;
	List<PoiVO> poiList;
	private String type;
	private Button topRightButton;
	private int poiCount;

	// #定位组件定义项
	private LocationManagerProxy locationManager;
	private OnLocationChangedListener locationListener;
	Double longitude;
	Double latitude;

	/**
	 * Index into poiList of the point whose window was last bound; stays 0 until a marker position
	 * matches.
	 */
	int selectedIndex = 0;

	String amapPackageName = "com.autonavi.minimap";
	private String appDataPath = "/data/data/";
	/**
	 * Alpha 100 of 255, about 39%, over blue 180, so the accuracy circle is see-through.
	 */
	private int radiusFillColor = Color.argb(100, 0, 0, 180);

	private void initData() {

		this.topRightButton = (Button) this.findViewById(R.id.btn_top_right);
		this.topRightButton.setVisibility(View.VISIBLE);
		this.topRightButton.setBackgroundResource(R.drawable.map_selector_top_right);
		this.topRightButton.setOnClickListener(this);

		this.type = getIntent().getStringExtra("type");
		// For type "detail" the button is hidden, so onClick can no longer finish the screen
		// through it.
		if ("detail".equals(this.type)) {
			this.topRightButton.setVisibility(View.GONE);
		}

		// The intent must carry a non-null list under "poiVOs"; an empty list yields no markers.
		this.poiList = (List<PoiVO>) getIntent().getSerializableExtra("poiVOs");
		this.poiCount = this.poiList.size();
		this.poiPositions = new LatLng[this.poiCount];
		for (int i = 0; i < this.poiCount; ++i) {
			// String.valueOf then parseDouble converts lat and lng whatever their declared type,
			// e.g. 31.2 or "31.2" both become 31.2.
			poiPositions[i] = new LatLng(Double.parseDouble(String.valueOf(poiList.get(i).getLat())),  Double.parseDouble(String.valueOf(poiList.get(i).getLng())));
		}
	}

	/**
	 * Only tests whether a directory named uri exists under appDataPath; nothing is launched.
	 */
	final boolean isAppInstalled(String uri) {
		File appFile = new File(this.appDataPath + uri);
		return appFile.exists();
	}

	private void initMap() {
		// Guarded so the map is fetched and configured just once, even if initMap runs again.
		if (map == null) {
			map = mapView.getMap();
			setupMap();
		}
	}

	private void setupMap() {
		// 设置定位图标和精度圆形的边线颜色和填充颜色
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.radiusFillColor(this.radiusFillColor);
		myLocationStyle.strokeWidth(1.0f);

		map.setMyLocationStyle(myLocationStyle);

		map.setLocationSource(this);// 设置定位监听
		map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		// Enabling the location layer is what makes the map call activate on this LocationSource.
		map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

		map.setOnMapClickListener(this);
		map.setOnMapLoadedListener(this);
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowClickListener(this);
		map.setInfoWindowAdapter(this);

		addMarkers();// 往地图上添加marker
	}

	/**
	 * 在地图上添加marker
	 */
	private void addMarkers() {

		// With one point its window opens at once; with several, markers are added with no window
		// shown.
		if (this.poiList.size() == 1) {
			this.markerOptions = new MarkerOptions()
					.anchor(0.5f, 0.5f)
					.position(poiPositions[0])
					.period(0)
					.title(this.poiList.get(0).getName())
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.map_location));
			map.addMarker(markerOptions).showInfoWindow();
		} else {
			for (int i = 0; i < this.poiCount; ++i) {
				this.markerOptions = new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(poiPositions[i])
						.period(i)
						.title(this.poiList.get(i).getName())
						.icon(BitmapDescriptorFactory
								.fromResource(R.drawable.map_location));
				map.addMarker(markerOptions);
			}
		}

	}

	public void bindInfoWindow(Marker marker, View innerView) {
		final LatLng position = marker.getPosition();
		// Scans every position and keeps the last match, so points sharing one position all show
		// the later entry; with no match selectedIndex keeps its earlier value.
		int len = this.poiPositions.length;
		for (int i = 0; i < len; ++i) {
			if (this.poiPositions[i].equals(position)) {
				selectedIndex = i;
			}
		}
		ImageView storeImageView = (ImageView) innerView
				.findViewById(R.id.iv_store);

		TextView tvName = (TextView) innerView.findViewById(R.id.tv_name);
		TextView tvPhone = (TextView) innerView.findViewById(R.id.tv_phone);
		TextView tvAddress = (TextView) innerView.findViewById(R.id.tv_address);

		tvName.setText("" + this.poiList.get(selectedIndex).getName());
		tvPhone.setText("" + this.poiList.get(selectedIndex).getPhone());
		tvAddress.setText("" + this.poiList.get(selectedIndex).getAddress());

		storeImageView.setOnClickListener(new StoreImageClickListener(this));

		// Remembered so onMapClick can hide this window.
		this.selectedMarker = marker;
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		this.locationListener = listener;
		// Only the first activate after a deactivate creates a manager and requests fixes; later
		// calls just replace the listener.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// 网络定位，间隔20000毫秒、最小距离10米
			locationManager.requestLocationUpdates(
					"lbs", 20000L, 10.0f, this);
		}
	}

	@Override
	public void deactivate() {
		this.locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		// Nulling the manager lets the next activate build a fresh one.
		locationManager = null;

	}

	@Override
	public View getInfoContents(Marker marker) {

		View infoView = getLayoutInflater().inflate(R.layout.wb_map_popup, null);

		bindInfoWindow(marker, infoView);

		return infoView;

		// 这里可以自定义infoWindow的内容，如果不自定义，默认显示的是Marker设置的title和snippet字段
	}

	/**
	 * Because this always returns a view, the map uses it for the whole window and getInfoContents
	 * is not used for display.
	 */
	@Override
	public View getInfoWindow(Marker marker) {

		// 这里可以自定一个InfoWindow

		View infoView = getLayoutInflater().inflate(
				R.layout.cooperation_map_popup, null);

		bindInfoWindow(marker, infoView);

		return infoView;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		int viewID = v.getId();
		switch (viewID) {
		case R.id.btn_top_right:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_map);

		super.initTop();
		this.setTitle(this.getString(R.string.zhshy_location));
		this.mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。

		// Must run before initMap, since setupMap adds markers from poiPositions.
		initData();
		initMap();// 初始化amap

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
	}

	/**
	 * The platform LocationListener callbacks are left empty; fixes arrive through the
	 * AMapLocation overload below.
	 */
	@Override
	public
	void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {

		this.longitude = amapLocation.getLongitude();
		this.latitude = amapLocation.getLatitude();

		String areaCode = "";
		if (!AmountFormatter.isEmpty(amapLocation.getAdCode())) {
			// Keeps the first four digits and appends "00", e.g. "310115" becomes "310100"; an
			// empty code stores "".
			areaCode = amapLocation.getAdCode().substring(0, 4) + "00";
		}

		VehicleApp.getInstance().setVehicleAreaCode(areaCode);// 设置区域编码
		VehicleApp.getInstance().setVehicleLng(this.longitude);
		VehicleApp.getInstance().setVehicleLat(this.latitude);

		// Skipped after deactivate, which clears locationListener.
		if (this.locationListener != null && amapLocation != null) {
			this.locationListener.onLocationChanged(amapLocation);
			// 显示系统小蓝点
		}

		// Runs on every fix, so the camera is refitted to all points each time, undoing any pan or
		// zoom since the last fix.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();

		for (int i = 0; i < this.poiCount; ++i) {

			builder = builder.include(poiPositions[i]);

			if (this.poiList.size() == 1) {
				builder.include(poiPositions[0]);
			}

		}
		// The 19 given to newLatLngBounds below is padding in pixels around the bounds, not a zoom
		// level.
		LatLngBounds bounds = builder.build();

		// 设置级别
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 19));
	}

	@Override
	public void onMapClick(LatLng latLng) {

		if (this.selectedMarker != null) {
			this.selectedMarker.hideInfoWindow();// 点击地图，隐藏显示的AnmutInfoWindow
		}

	}

	@Override
	public void onMapLoaded() {
		// Fits the camera to every point once the map has loaded, using the same 19 pixel padding
		// as on each fix.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();

		for (int i = 0; i < this.poiCount; ++i) {

			builder = builder.include(poiPositions[i]);

		}
		LatLngBounds bounds = builder.build();

		// 设置级别
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 19));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;

		// 如果要屏蔽infoWindow，return true即可
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView lifecycle mirrors the activity's: onCreate, onResume, onPause, onDestroy and
		// onSaveInstanceState are each forwarded to it.
		mapView.onPause();
		deactivate(); // 停止定位增加电池使用时间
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
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
