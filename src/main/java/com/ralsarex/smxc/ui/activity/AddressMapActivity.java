/*
 * Lets the user pick an address on a map or by keyword. The map starts on the location stored in
 * HuijiaApplication. Once location permission is granted, the activity becomes the map's location
 * source, fetches one position fix, places a centre marker and moves the camera there. Each time
 * the camera stops, the point under the marker is reverse-geocoded and its nearby POIs are passed
 * to the list adapter, which a keyword search in the stored city also fills. MapView lifecycle
 * calls are forwarded from the activity's own.
 */
package com.ralsarex.smxc.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import io.reactivex.functions.Consumer;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.GaodeGeocodeResult;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.adapter.AddressItemAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AddressMapActivity extends HuijiaActivity implements AMapLocationListener,
        AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener,
        LocationSource {
    @Bind(R.id.map_view)
    MapView map_view;
    @Bind(R.id.rv_address_list)
    RecyclerView rv_address_list;
    @Bind(R.id.et_search_key)
    EditText et_search_key;
    /**
     * Both keyword search and reverse geocoding pass their results to this one adapter through
     * setData.
     */
    private AddressItemAdapter addressAdapter = new AddressItemAdapter();
    private AMap aMap;
    private UiSettings uiSettings;
    private Marker marker;
    /**
     * The current map centre: first the stored app location, then the located fix, then the marker
     * position after each later camera stop.
     */
    private LatLng centerLatLng;
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged does nothing while
     * it is null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map);
        // MapView must receive onCreate with the saved state before getMap is used below.
        map_view.onCreate(savedInstanceState);
        initRecyclerView();
        aMap = map_view.getMap();
        uiSettings = aMap.getUiSettings();
        Location location = HuijiaApplication.getInstance().getLocation();
        // Zoom 16 is used both here and when the fix arrives.
        centerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 16));
        //请求定位权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // setupMyLocation runs only if fine location is granted. Otherwise the map stays on the
        // stored location with no marker and no camera listener, so no reverse-geocode lookups
        // happen.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            setupMyLocation();
                        } else {
                            AndroidUtils.showToast("应用未被授予定位权限");
                        }
                    }
                });
    }

    private void initRecyclerView() {
        rv_address_list.setLayoutManager(new LinearLayoutManager(this));
        rv_address_list.addItemDecoration(new DividerItemDecoration(this));
        rv_address_list.setAdapter(addressAdapter);
    }


    @OnClick(R.id.btn_search)
    public void searchAddress() {
        String keyword = et_search_key.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            AndroidUtils.showToast("请输入搜索关键字");
            return;
        }
        // The search is limited to the city of the stored app location, not the area the map
        // currently shows.
        String cityName = HuijiaApplication.getInstance().getLocation().getCityName();
        ApiClient.getInstance().getAppApi()
                .searchPoisByKey(keyword, cityName, "all")
                .enqueue(new ApiCallback<PoiResult>(this) {
                    @Override
                    public void onSuccess(PoiResult data) {
                        // isDestroyed() 仅在 Android 4.2 及以上可用
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                                && isDestroyed()) {
                            // Below API 17 this check is skipped and the result is always applied.
                            return;
                        }
                        // A null result or an empty POI list leaves the adapter untouched and
                        // shows a toast.
                        if (data != null && !CollectionUtils.isListEmpty(data.getPois())) {
                            addressAdapter.setData(data.getPois());
                        } else {
                            AndroidUtils.showToast("未搜索到相关地址");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map_view.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    private void addMarker(LatLng location) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(location);
        markerOption.title("");
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        marker = aMap.addMarker(markerOption);
        // Pinning the marker to the view's centre pixel keeps it fixed on screen while the map
        // pans, so its position afterwards is the point under the centre.
        marker.setPositionByPixels(map_view.getMeasuredWidth() / 2, map_view.getMeasuredHeight() / 2);
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    private void setupMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // With a transparent stroke and fill, the accuracy circle is invisible.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as the location source makes the map call activate when the
        // location layer is enabled below.
        aMap.setLocationSource(this);// 设置定位监听
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 设置地图模式
        aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                addMarker(centerLatLng);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 16));
            } else {
                // If the fix failed, the marker still goes at the previous centre, so camera-stop
                // lookups can start.
                addMarker(centerLatLng);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only once; a second activate while it exists just replaces the
        // listener.
        this.locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);// 设置定位监听
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置为高精度定位模式
            // setOnceLocation(true) asks for a single fix instead of continuous updates.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);// 设置定位参数
            locationClient.startLocation();// 启动定位
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets a later activate build and start a new one.
        locationClient = null;
    }

    /**
     * True until the first camera stop after the marker exists; that stop geocodes the located
     * centre rather than the marker position, and nothing happens while the marker is null.
     */
    private boolean firstCameraMove = true;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (marker != null) {
            if (!firstCameraMove) {
                centerLatLng = marker.getPosition();
            }
            firstCameraMove = false;
            // The query takes "longitude,latitude" with longitude first, e.g. "116.39,39.91".
            reverseGeocode(centerLatLng.longitude + "," + centerLatLng.latitude);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both info window methods leaves the map's default info window in
        // use.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void reverseGeocode(String location) {
        ApiClient.getInstance().getAppApi()
                .regeoGeocode(location, "all")
                .enqueue(new ApiCallback<GaodeGeocodeResult>(this,false) {
                    @Override
                    public void onSuccess(GaodeGeocodeResult data) {
                        // The POIs are applied only when the response has infocode "10000", a
                        // regeocode and a formatted address; otherwise the list is left unchanged.
                        if (data != null
                                && "10000".equals(data.getInfocode())
                                && data.getRegeocode() != null
                                && data.getRegeocode().getFormatted_address() != null) {
                            addressAdapter.setData(data.getRegeocode().getPois());
                        }
                    }
                });
    }
}
