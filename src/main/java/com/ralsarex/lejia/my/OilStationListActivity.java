/*
 * Shows fuel stations either as a list fragment or as map markers in one container, switched by
 * the top-right button. Station data comes from requestStations, which builds a GET query from the
 * current location, an optional map centre and a filter string, then hands the response to
 * StationResponseListener together with a StationLoadCallback. Here that callback rebuilds the
 * markers, and in the list fragment it fills the list. Location fixes arrive through the
 * LocationSource activation and trigger a request on the first fix or after a move of 200 m or
 * more. Finished camera moves farther than 20 km also trigger a request, and the two radio groups
 * rebuild the shared query buffer before requesting.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMap.OnMyLocationChangeListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.my.callback.StationLoadCallback;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class OilStationListActivity extends VehicleActivity
		implements OnClickListener, OnCheckedChangeListener, InfoWindowAdapter,
		OnCameraChangeListener, OnMapClickListener, OnMapLoadedListener, OnMarkerClickListener, OnMyLocationChangeListener, LocationSource, StationLoadCallback, android.location.LocationListener {

	private OilStationListFragment listFragment;
	private SupportMapFragment mapFragment;
	/**
	 * Markers currently on the map, one per entry of stations in the same order; refreshMarkers
	 * destroys and rebuilds them.
	 */
	private ArrayList<Marker> stationMarkers;
	/**
	 * Last batch delivered to this activity's onStationsLoaded; it is replaced as a whole, never
	 * paged.
	 */
	private ArrayList<OilStationDetailVO> stations;

	/**
	 * Ensures the initial camera placement in onMapLoaded happens only once.
	 */
	private boolean awaitingMapLoad = true;
	private RadioGroup viewToggleGroup;
	private RadioGroup oilTypeGroup;
	/**
	 * Point where the last location-driven request was sent; it is compared with currentLocation
	 * to decide whether the user moved far enough to reload.
	 */
	private Location lastLocation;
	/**
	 * Most recent fix, used for the currentlnt and currentlat parameters of every request, so it
	 * must be set before requestStations runs.
	 */
	private AMapLocation currentLocation;
	/**
	 * Camera position of the last camera-triggered request; while it is null, the first finished
	 * camera move always requests.
	 */
	private CameraPosition cameraPosition;
	/**
	 * Forces a request on the next location fix regardless of distance; it is set in setupViews
	 * and cleared after that first request.
	 */
	private boolean needsReload;

	/**
	 * Copies the bitmap into a new ARGB_8888 bitmap of the same size and draws the text on it in
	 * the given colour at 12 dip. The text baseline sits 24 dp from the top and 5 dp plus one
	 * pixel from the left, which places the price inside the marker balloon. The input bitmap is
	 * only read.
	 */
	public static Bitmap drawPriceOnBitmap(Context context, Bitmap bitmap, String text, int color) {
		Bitmap icon = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon);
		
		Paint paint = new Paint();
		canvas.drawBitmap(bitmap, 0, 0, paint);
		paint.setColor(color);
		paint.setTextSize(DensityUtils.dipToPx(context, 12.0f));
		canvas.drawText(text, DensityUtils.dpToPx(context, 5) + 1, DensityUtils.dpToPx(context, 24), paint);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return icon;
	}

	/**
	 * Fuel types from the "oil_type" intent extra, possibly null; the list fragment also reads
	 * them through getOilPrices.
	 */
	private List<OilPriceVO> oilPrices;
	/**
	 * Map-side filter query without a leading '&'. It is created in setupMap so that it exists
	 * before any location or camera callback reads it.
	 */
	private StringBuffer queryBuffer;
	/**
	 * Marker whose info window was built last, hidden again on a map click.
	 */
	private Marker selectedMarker;

	private void setupViews() {
		initTop();
		
		setTitle(R.string.h_oil_station);
		
		btn_top_right.setVisibility(View.VISIBLE);
		btn_top_right.setBackgroundResource(R.drawable.wb_selector_store_map);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_top_right.getLayoutParams();
		// Sets both width and height to 24 dp; requestLayout applies the new size.
		layoutParams.width = layoutParams.height = DensityUtils.dpToPx(this, 24);
		btn_top_right.requestLayout();
		btn_top_right.setOnClickListener(this);
		
		stationMarkers = new ArrayList<>();
		stations = new ArrayList<>();
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.fragment_scalex_enter, R.anim.fragment_scalex_exit, R.anim.fragment_scalex_enter, R.anim.fragment_scalex_exit);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		
		listFragment = new OilStationListFragment();
		transaction.add(R.id.fl_container, listFragment);
		mapFragment = SupportMapFragment.newInstance();
		transaction.add(R.id.fl_container, mapFragment);
		transaction.commit();
		// Runs the commit now so both fragments are attached before setupMap asks the map fragment
		// for its map.
		getSupportFragmentManager().executePendingTransactions();

		setupMap();
		needsReload = true;
		// Goes through onClick, which picks list or map mode from the current visibility of the
		// toggle group and sets the button icon and fragment visibility to match.
		btn_top_right.performClick();
	}
	
	private AMap aMap;

	private void setupMap() {

		aMap = mapFragment.getMap();
		
		aMap.setOnMapLoadedListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnCameraChangeListener(this);
		aMap.setLocationSource(this);
		aMap.setMyLocationType(1);
		// With this activity set as location source, enabling my-location makes the map call
		// activate, which starts the location updates.
		aMap.setMyLocationEnabled(true);
		aMap.setOnMyLocationChangeListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnMapClickListener(this);
		
		viewToggleGroup = (RadioGroup) findViewById(R.id.rg_button);
		viewToggleGroup.setOnCheckedChangeListener(this);
		oilTypeGroup = (RadioGroup) findViewById(R.id.rg_oil_type);
		final int PADDING_HORIZONTAL = DensityUtils.dpToPx(this, 2);
		final int PADDING_VERTICAL = DensityUtils.dpToPx(this, 16);
		final int WIDTH = DensityUtils.dpToPx(this, 64);

		queryBuffer = new StringBuffer();
		// Buttons are built only when fuel types exist. The first type is preselected and written
		// into the query: a first type "92" gives "oilType=92" and a button labelled "92#".
		if (oilPrices != null && oilPrices.size() > 0) {
			queryBuffer.append("oilType=" + oilPrices.get(0).getOilType());
			for (OilPriceVO oilPrice : oilPrices) {
				RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.topMargin = PADDING_VERTICAL;
				RadioButton button = new RadioButton(this);
				button.setBackgroundResource(R.drawable.selector_map_button);
				button.setTextSize(16);
				button.setTextColor(Color.BLACK);
				button.setSingleLine();
				button.setGravity(Gravity.CENTER);
				button.setPadding(PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL);
				button.setText(oilPrice.getOilType() + "#");
				button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
				oilTypeGroup.addView(button, params);
			}
			// The first button is checked before the group listener is attached, so this initial
			// check sends no request; its text colour is therefore set here by hand.
			RadioButton checkedButton = (RadioButton) oilTypeGroup.getChildAt(0);
			checkedButton.setChecked(true);
			checkedButton.setTextColor(Color.WHITE);
		}

		oilTypeGroup.setOnCheckedChangeListener(this);
	}

	private void refreshMarkers() {
		
		// Old markers are destroyed first so repeated refreshes do not pile markers up on the map.
		for (Marker marker : stationMarkers) {
			marker.destroy();
		}
		stationMarkers.clear();

		MarkerOptions markerOptions;
		for (OilStationDetailVO station : stations) {
			markerOptions = new MarkerOptions();
			//设置标记标题
			markerOptions.title(station.getName());
			//设置标记小标题
			markerOptions.snippet(station.getAddress());
			//设置标记图标(添加文字到气泡)
			Bitmap bitmap = drawPriceOnBitmap(this, BitmapFactory.decodeResource(getResources(), R.drawable.icon_marker),
					station.getOilPriceList() != null &&
					station.getOilPriceList().size() > 0 ? AmountFormatter.formatAmount(station.getOilPriceList().get(0).getOilPrice()) : "", Color.WHITE);
			// The balloon shows the first price in the station's list, formatted, or no text when
			// the station has no prices.
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

			Marker marker = aMap.addMarker(markerOptions);
			marker.setDraggable(false);
			marker.setPosition(new LatLng(station.getLat(), station.getLng()));
			// The station is attached to the marker so fillInfoWindow can read it back.
			marker.setObject(station);
			stationMarkers.add(marker);
		}
	}

	private void showListView() {
		// The top-right icon is switched to the one for the list mode.
		btn_top_right.setBackgroundResource(R.drawable.wb_selector_store_map);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.show(listFragment);
		transaction.hide(mapFragment);
		transaction.commit();
	}

	private void showMapView() {
		btn_top_right.setBackgroundResource(R.drawable.map_selector_top_right);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(listFragment);
		transaction.show(mapFragment);
		transaction.commit();
		// Showing the map also redraws the markers from the current stations.
		refreshMarkers();
	}

	public AMapLocation getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * pageIndex is the last loaded page and is sent as pageIndex + 1, so -1 sends page=0 and 0
	 * sends page=1. Page size is 15 without a centre and 30 with one; the slide coordinates fall
	 * back to currentLocation when the centre is null. For example, pageIndex 0, no centre and
	 * "oilType=92" give page=1&size=15 plus "&oilType=92". Failures go to StationRequestListener
	 * and results to StationResponseListener with the callback, with no loading dialog and no
	 * error message.
	 */
	public void requestStations(final int pageIndex, StationLoadCallback callback, LatLng center, String queryAppend) {
		Request req = new Request();
		req.setUrl("https://api.example/user/v1/rest/oilResource/" +
				"slideOilStationList?page=" + (pageIndex + 1) +
				"&size=" + (center == null ? 15 : 30) +
				"&currentlnt=" + currentLocation.getLongitude() +
				"&currentlat=" + currentLocation.getLatitude() +
				"&radius=" + "200000" +
				"&slidelnt=" + (center == null ? currentLocation.getLongitude() : center.longitude) +
				"&slidelat=" + (center == null ? currentLocation.getLatitude() : center.latitude) +
				(TextUtils.isEmpty(queryAppend) ? "" : "&" + queryAppend));
		req.setMethod(Request.METHOD_GET);
		req.setErrorListener(new StationRequestListener(this));

		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowLoadingDialog(false);
		executor.setShowErrorMessage(false);
		executor.execute(req, new StationResponseListener(this, callback));
	}

	public void fillInfoWindow(Marker marker, View view) {
		// The object was set in refreshMarkers, so each marker carries an OilStationDetailVO.
		OilStationDetailVO stationBean = (OilStationDetailVO) marker.getObject();
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		tvName.setText(stationBean.getName());
		TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
		tvAddress.setText(getString(R.string.address_with, stationBean.getAddress()));
		TextView tvSub = (TextView) view.findViewById(R.id.tv_subduction);
		TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
		TextView tvTran = (TextView) view.findViewById(R.id.tv_transact);
		TextView tvEx = (TextView) view.findViewById(R.id.tv_exchange);
		// Each of the four service tags is shown only when the station's matching flag is true.
		if (stationBean.isDoDiscount()) {
			tvSub.setVisibility(View.VISIBLE);
		} else {
			tvSub.setVisibility(View.GONE);
		}
		if (stationBean.isDoRecharge()) {
			tvPay.setVisibility(View.VISIBLE);
		} else {
			tvPay.setVisibility(View.GONE);
		}
		if (stationBean.isDoCard()) {
			tvTran.setVisibility(View.VISIBLE);
		} else {
			tvTran.setVisibility(View.GONE);
		}
		if (stationBean.isDoPoint()) {
			tvEx.setVisibility(View.VISIBLE);
		} else {
			tvEx.setVisibility(View.GONE);
		}
		// The detail and navigation listeners both receive the station and its marker.
		view.findViewById(R.id.ll_detail).setOnClickListener(new DetailClickListener(this, stationBean, marker));
		view.findViewById(R.id.fl_nav).setOnClickListener(new NavigateClickListener(this, stationBean, marker));
		view.setOnClickListener(new InfoWindowClickListener(marker));
	}
	
	@Override
	public void onStationsLoaded(List<OilStationDetailVO> stationBeans) {
		
		// Replaces the whole set, then redraws the markers.
		stations.clear();
		stations.addAll(stationBeans);
		refreshMarkers();
	}

	@Override
	public void onLoadFailed() {
		
	}

	private LocationManagerProxy locationManager;

	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// The null check keeps repeated activations from registering a second set of updates. The
		// map's listener is stored first so that onLocationChanged can forward fixes to it.
		if (locationManager == null) {
			// 与定位API交互的管理类
			locationManager = LocationManagerProxy.getInstance(this);
			// 注册定位监听：网络定位，最短时间间隔5秒，最短位移10米
			locationManager.requestLocationUpdates("lbs", 5000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (locationManager != null) {
			// Updates are removed and the proxy released, and the field is cleared so that a later
			// activate registers again.
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}
	
	/**
	 * True only when both locations are known and lie less than 200 m apart. At 150 m it returns
	 * true and no reload happens; at 250 m it returns false.
	 */
	public boolean isNearCurrentLocation() {
		
		return !(
				lastLocation == null ||
				currentLocation == null ||
				(AMapUtils.calculateLineDistance(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())) >= 200)
				);
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null here leaves the whole window to getInfoWindow.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		
		// Remembered so that a click on the map can hide this window.
		selectedMarker = marker;
		
		// A fresh view is inflated each time the window is built.
		View infoWindow = getLayoutInflater().inflate(R.layout.window_refuel_station, null);
		fillInfoWindow(marker, infoWindow);
		return infoWindow;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Camera moves are ignored until a location exists, because requestStations reads it.
		if (currentLocation == null) {
			return;
		}
		// The anchor position is updated only when a request is sent, so small moves add up
		// against it. Two 15 km moves in the same direction request on the second, at 30 km from
		// the anchor.
		if (this.cameraPosition == null ||
				AMapUtils.calculateLineDistance(this.cameraPosition.target, cameraPosition.target) > 20000.0F) {
			requestStations(-1, this, cameraPosition.target, queryBuffer.toString());
			this.cameraPosition = cameraPosition;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both groups share this handler and the query is rebuilt from scratch. A checked "95#"
		// becomes "oilType=95".
		queryBuffer.setLength(0);
		if (oilTypeGroup.getChildCount() > 0) {
			queryBuffer.append("oilType=" + ((RadioButton) oilTypeGroup.findViewById(oilTypeGroup.getCheckedRadioButtonId())).getText().toString().replaceAll("#", ""));
		}
		// Only the checked fuel button gets white text.
		if (group == oilTypeGroup) {
			int count = oilTypeGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				RadioButton button = (RadioButton) oilTypeGroup.getChildAt(i);
				if (button.isChecked()) {
					button.setTextColor(Color.WHITE);
				} else {
					button.setTextColor(Color.BLACK);
				}
			}
		}

		switch (viewToggleGroup.getCheckedRadioButtonId()) {
			case R.id.rb_card:
				// The '&' is added only when fuel buttons exist, because only then was an oilType
				// part written first.
				queryBuffer.append((oilTypeGroup.getChildCount() > 0 ? "&" : "") + "doCard=true");
				break;
			case R.id.rb_recharge:
				queryBuffer.append((oilTypeGroup.getChildCount() > 0 ? "&" : "") + "doRecharge=true");
				break;
		}

		// Uses the last camera target if one exists, otherwise the current location.
		requestStations(-1, this, cameraPosition == null ? null : cameraPosition.target, queryBuffer.toString());
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles its own clicks first.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_top_right:
				// Toggle-group visibility doubles as the mode flag: visible means map mode, so a
				// click switches to the list.
				if (viewToggleGroup.getVisibility() == View.VISIBLE) {
					viewToggleGroup.setVisibility(View.GONE);
					oilTypeGroup.setVisibility(View.GONE);
					showListView();
				} else {
					viewToggleGroup.setVisibility(View.VISIBLE);
					oilTypeGroup.setVisibility(View.VISIBLE);
					showMapView();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oil_station_list);
		Location location = getIntent().getParcelableExtra("pre_location");
		// The fuel types must be read before setupViews, because setupMap builds the buttons from
		// them.
		oilPrices = (List<OilPriceVO>) getIntent().getSerializableExtra("oil_type");
		if (location != null) {
			// Both locations start from the passed fix, so requests can be made before the first
			// live fix.
			lastLocation = new AMapLocation(location);
			currentLocation = new AMapLocation(lastLocation);
		}
		setupViews();
	}

	/**
	 * The platform LocationListener callbacks do nothing; fixes are handled by the AMapLocation
	 * overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (selectedMarker != null) {
			// Hides the open info window.
			selectedMarker.hideInfoWindow();
		}
	}

	@Override
	public void onMapLoaded() {
		// Runs only on the first load. The camera centres on the first station if there is one,
		// else the current fix, else the last location, else a fixed fallback coordinate, and
		// zooms to level 15.
		if (awaitingMapLoad) {
			awaitingMapLoad = false;
			LatLng target;
			if (stations == null || stations.size() <= 0) {
				target = currentLocation != null ?
						new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()) :
						lastLocation != null ?
								new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()) :
								new LatLng(32.066966, 118.769739);
			} else {
				target = new LatLng(stations.get(0).getLat(), stations.get(0).getLng());
			}
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(target));
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false lets the map carry out its default marker handling.
		return false;
	}

	@Override
	public void onMyLocationChange(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Each fix is stored and forwarded to the map. A request is sent when the user is 200 m or
		// more from lastLocation, or when needsReload is set.
		if (location != null) {
			currentLocation = location;
			if (mListener != null) {
				mListener.onLocationChanged(location);
			}

			if (!isNearCurrentLocation() || needsReload) {
				needsReload = false;
				// lastLocation moves only when a request is sent, so distance is always measured
				// from the last request point.
				lastLocation = location;
				requestStations(-1, this, null, queryBuffer.toString());
			}
		}
	}

	/**
	 * Read by the list fragment to build its fuel-type options; may be null.
	 */
	public List<OilPriceVO> getOilPrices() {
		return oilPrices;
	}
}
