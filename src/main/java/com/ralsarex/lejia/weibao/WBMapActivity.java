/*
 * Shows a list of shops as markers on an AMap map and tracks the device position. onCreate reads
 * the shops from the launching Intent into shopList and the parallel latLngs array, then setupMap
 * registers this activity as the map's location source and listener and adds the markers. The
 * first AMap fix is written into VehicleApp, the camera is fitted to every shop, and location
 * updates are stopped. Each info-window popup is filled by matching the marker's position back to
 * its index in latLngs, which then indexes shopList.
 */
package com.ralsarex.lejia.weibao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralsarex.framework.exception.AppException;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.shop.responsebean.ShopIncludeCommodityListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.StarBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *门店地图页面
 *作用：1.在商店列表页点击"地图"可以浏览门店
 * 2.在商店详情页点击"地图"可以查看详情
 **/
@SuppressLint("SdCardPath")
public class WBMapActivity extends VehicleActivity implements LocationSource,AMapLocationListener, android.location.LocationListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.OnMapClickListener,AMap.OnMapLoadedListener,View.OnClickListener {

    /**
     * Obtained from mapView only once, in initMapIfNeeded; every later map call goes through it.
     */
    private AMap aMap;
    private MapView mapView;

    /**
     * Given by the map in activate and cleared in deactivate; each accepted fix is forwarded to it
     * so the map can draw the location dot.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Non-null only between activate and deactivate; deactivate destroys it and sets it back to
     * null.
     */
    private LocationManagerProxy locationManager;

    /**
     * Holds one position per shop, with the same index as shopList, so a marker's position can be
     * turned back into its shop.
     */
    private LatLng[] latLngs;
    List<ShopListVO> shopList;
    private ArrayList<ShopIncludeCommodityListVO> commodityShopList;
    private Button topRightButton;

    /**
     * Last accepted fix, also copied into VehicleApp.
     */
    Double longitude,latitude;
    private int shopCount;
    private String shopType;
    /**
     * Rebuilt for each marker in addShopMarkers; only the last shop's options stay here.
     */
    private MarkerOptions markerOptions = null;
    /**
     * Marker whose popup was filled last; onMapClick hides its info window.
     */
    private Marker currentMarker;
    /**
     * Index into shopList and latLngs chosen by fillInfoWindow; it keeps its old value when no
     * position matches.
     */
    int selectedIndex = 0;

    String amapPackage = "com.autonavi.minimap";
    private String dataDirPath = "/data/data/";
    /**
     * Set to false after the first accepted fix, so the camera fit and the stop of updates run
     * once.
     */
    private boolean firstLocation = true;

    /**
     * 初始化图标数据
     **/
    private void initShopData(){
            // The back arrow is hidden; the right-hand button, handled in onClick, closes the page
            // instead.
            findViewById(R.id.back).setVisibility(View.INVISIBLE);
            topRightButton = (Button)findViewById(R.id.btn_top_right);
            topRightButton.setVisibility(View.VISIBLE);
        topRightButton.setBackgroundResource(R.drawable.map_selector_top_right);
        topRightButton.setOnClickListener(this);
        shopType = getIntent().getStringExtra("type");
        // "detail" hides the close button too, so that page has no title-bar way back.
        if("detail".equals(shopType)){
            topRightButton.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        shopList = (List<ShopListVO>) intent.getSerializableExtra("shopListVO");
        commodityShopList = (ArrayList<ShopIncludeCommodityListVO>) intent.getSerializableExtra("shopICListVO");
        // A commodity-shop list, when present, replaces shopList; only lat, lng, name, fixed phone
        // and shop id are copied, so the other ShopListVO fields stay unset.
        if(null != commodityShopList){
            int j = commodityShopList.size();
            shopList = new ArrayList<ShopListVO>();
            for (int i = 0; i < j; i++) {
                ShopListVO shopListVO = new ShopListVO();
                shopListVO.setLat(commodityShopList.get(i).getLat().doubleValue());
                shopListVO.setLng(commodityShopList.get(i).getLng().doubleValue());
                shopListVO.setName(commodityShopList.get(i).getName());
                shopListVO.setFixedTel(commodityShopList.get(i).getFixedTel());
                shopListVO.setShopId(commodityShopList.get(i).getShopId());
                shopList.add(shopListVO);
            }
        }
        shopCount = shopList.size();
        latLngs = new LatLng[shopCount];
        // Each coordinate is turned into text and parsed back to a double, so any value whose text
        // is not a number throws NumberFormatException here.
        for (int i = 0; i < shopCount; i++) {
            double lat = Double.parseDouble(String
                    .valueOf(shopList.get(i).getLat()));
            double lng = Double.parseDouble(String
                    .valueOf(shopList.get(i).getLng()));
            latLngs[i] = new LatLng(lat, lng);
        }
    }

    final boolean fileExists(String filename){
        // Checks for filename directly under dataDirPath; for "x" the path is dataDirPath + "x".
        return new File(dataDirPath+filename).exists();
    }
    /**
     * 设置一些amap的属性
     */
    private void initMapIfNeeded() {
        // The null guard keeps setupMap, and with it the marker adding, from running twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }
    /**
     * 设置一些amap的属性
     */
    private void setupMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Makes the map call activate and deactivate on this activity, which start and stop the
        // location updates.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层，并可触发定位，false表示隐藏定位层，并不可触发定位，默认是false
        aMap.setOnMapClickListener(this);// 设置点击事件监听器
        aMap.setOnMapLoadedListener(this);// 设置一个回调，当地图载入完毕或重新绘制时被触发
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        // Markers are added last, after the info-window adapter and click listeners are set.
        addShopMarkers();
    }

    /**
     * 往地图上面添加图标
     **/

    private void addShopMarkers(){
        // A lone shop has its info window opened at once; with several shops no popup opens until
        // a marker is tapped.
        if (shopCount == 1) {
            markerOptions = new MarkerOptions()
                    .anchor(0.5f, 0.5f)//设置标注的显示图标的点在该地理位置点的位置
                    .position(latLngs[0])
                    .period(0)
                    .title(shopList.get(0).getName())
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.map_location));

            Marker marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();
        } else {
            for (int i = 0; i < shopCount; i++) {
                markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)//设置标注的显示图标的点在该地理位置点的位置
                        .position(latLngs[i])
                        .period(i)
                        .title(shopList.get(i).getName())
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.map_location));
                aMap.addMarker(markerOptions);
            }
        }
    }
    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap to the map's own marker handling, which then asks the
        // adapter for the popup.
        return false;
    }

    /**
     * Finds the shop by comparing the marker's position with each entry of latLngs; if two shops
     * share a position the later index wins. It then fills name, phone and stars into the popup
     * view and remembers the marker.
     */
    public void fillInfoWindow(Marker marker,View view){
        LatLng latLng = marker.getPosition();
        int latLngsSize = latLngs.length;
        for (int i = 0; i < latLngsSize; i++) {
            if(latLngs[i].equals(latLng)){
                selectedIndex = i;
            }
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
        ImageView storeImage = (ImageView)view.findViewById(R.id.iv_store);
        TextView storeName = (TextView)view.findViewById(R.id.tv_name);
        TextView storePhone = (TextView)view.findViewById(R.id.tv_phone);
        StarBarView sbv_star = (StarBarView) view.findViewById(R.id.sbv_star);
        sbv_star.setBgImgResId(R.drawable.wb_star, R.drawable.wb_star_blank, R.drawable.wb_star_half);
        // The score text drives both the full-star and the half-star counts out of five.
        String starSum = shopList.get(selectedIndex).getShopScore();

        // If the score cannot be turned into star counts, the stack trace is printed and the bar
        // keeps its previous counts.
        try {
            sbv_star.setImgCount(5, CommonUtils.getFullStarCount(starSum),CommonUtils.getHalfStarCount(starSum));//样式图片总数，亮图片数，半星图片数
        } catch (AppException e) {
            e.printStackTrace();
        }

        // A spacing of 15 dp is converted to pixels for the current screen density.
        sbv_star.setStarSpacing(WBMapActivity.this, CommonUtils.dip2px(WBMapActivity.this, 15),CommonUtils.dip2px(WBMapActivity.this, 15));//间隔宽度
        storeName.setText(shopList.get(selectedIndex).getName());
        // An empty fixed phone shows the placeholder string wb_no_num instead.
        if(!AmountFormatter.isEmpty(shopList.get(selectedIndex).getFixedTel())){
            storePhone.setText(shopList.get(selectedIndex).getFixedTel());
        }else{
            storePhone.setText(getResources().getString(R.string.wb_no_num));
        }
        // The image and the text area each get their own listener, both built around this
        // activity.
        storeImage.setOnClickListener(new MarkerLayoutClickListener(this));
        linearLayout.setOnClickListener(new MarkerLayoutClickListener(this));
        currentMarker = marker;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Inflates a fresh wb_map_popup view for each call and fills it the same way as
        // getInfoWindow.
        View infoContent = getLayoutInflater().inflate(
                R.layout.wb_map_popup, null);
        fillInfoWindow(marker,infoContent);
        return infoContent;
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.wb_map_popup, null);
        fillInfoWindow(marker,infoWindow);
        return infoWindow;
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The proxy is created and registered only if none exists, so a second activate just swaps
        // the listener. Updates use the "lbs" provider.
        locationListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // 第一个参数是定位provider，第二个参数是时间间隔（毫秒），第三个参数是距离间隔（米），第四个参数是定位监听者
            //每隔20秒或者小于20秒位移10米定位一次
            locationManager.requestLocationUpdates(
                    "lbs", 20000, 10, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Updates are removed before the proxy is destroyed; resetting it to null lets the next
        // activate build a new one.
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    /**
     * Plain Android location callbacks do nothing; only the AMap callback below updates the
     * position.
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

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix or one with a non-zero error code is dropped, leaving every stored value
        // unchanged.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        longitude = amapLocation.getLongitude();
        latitude = amapLocation.getLatitude();
        // The fix is stored app-wide in VehicleApp, where WBNewListActivity reads longitude,
        // latitude and area code.
        VehicleApp.getInstance().setVehicleLng(longitude);
        VehicleApp.getInstance().setVehicleLat(latitude);
        String adCode = "";
        if(!AmountFormatter.isEmpty(amapLocation.getAdCode())){
                // Keeps the first four digits of the area code and adds "00", for example 110105
                // becomes 110100.
                adCode = amapLocation.getAdCode().substring(0,4)+"00";
            }
        VehicleApp.getInstance().setVehicleAreaCode(adCode);
        if (locationListener != null && amapLocation != null) {
            locationListener.onLocationChanged(amapLocation);
        }
        // On the first fix the camera is fitted to all shops with 19 px padding, and updates are
        // stopped so later fixes do not move the view.
        if(firstLocation){
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < shopCount; i++) {
                builder.include(latLngs[i]);
            }
            LatLngBounds bounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 19));
            deactivate();
            if (shopCount == 1) {
                // With one shop the bounds cover a single point, so the camera is also centred
                // directly on that shop.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLngs[0]));
            }
            firstLocation = false;
        }
    }

    /**
     * 点击时隐藏infowindow
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map closes the last opened popup; it does nothing before any popup was
        // filled.
        if(currentMarker != null){
            currentMarker.hideInfoWindow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_map);
        super.initTop();
        setTitle(getString(R.string.wb_store_location));
        VehicleApp.getInstance().addFinishActivity(this);
        mapView = (MapView) findViewById(R.id.map);
        // The map view gets onCreate before getMap is called, and initShopData runs before
        // initMapIfNeeded because the markers need latLngs and shopCount.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initShopData();
        initMapIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping updates on pause also clears the listener, so no fix reaches the map while the
        // page is hidden.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    public void onMapLoaded() {
        // Fits the camera to every shop position with 19 px padding each time the map finishes
        // loading.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < shopCount; i++) {
            builder.include(latLngs[i]);
        }
        LatLngBounds bounds = builder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 19));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            // The top-right button closes the page.
            case R.id.btn_top_right:
                finish();
                break;
        }
    }
}
