/*
 * Lets the user pick an address on an AMap map whose centre is marked by a pin, and lists nearby
 * POIs for the pinned point. onViewCreated centres the camera on the app's stored location and
 * asks for location permission. Once it is granted, enableMyLocation makes this fragment the map's
 * location source: a single location fix places the pin, and each finished camera move with a new
 * centre triggers reverseGeocode, whose POIs fill the adapter. Picking a POI or a saved home or
 * company address posts an OnAddressSelectedEvent, while picking an unset one opens
 * AddAddressWithMapActivity.
 */
package com.ralsarex.smxc.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralsarex.huijia.bean.GaodeAddressComponent;
import com.ralsarex.huijia.bean.GaodeGeocodeResult;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.OnAddressSelectedEvent;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.activity.AddAddressWithMapActivity;
import com.ralsarex.smxc.ui.adapter.AddressItemAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddressMapFragment extends HuijiaFragment implements AMapLocationListener, AMap.OnCameraChangeListener, LocationSource {
    private AMap map;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * True until the first finished camera move after the pin exists; that first move keeps latLng
     * from the location fix instead of reading the pin.
     */
    private boolean initialCamera = true;
    private Marker marker;
    /**
     * Current centre point: the app's stored location at first, then the location fix, then the
     * pinned point after each later camera move.
     */
    private LatLng latLng;
    private String currentAddress;

    @Bind(R.id.map_view)
    MapView map_view;

    @Bind(R.id.rv_address_list)
    RecyclerView rv_address_list;
    private AddressItemAdapter adapter = new AddressItemAdapter();
    /**
     * The "longitude,latitude" string last sent to reverseGeocode, so a camera move that ends on
     * the same point makes no new request.
     */
    private String lastLocation;

    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.ll_home_address)
    LinearLayout ll_home_address;
    @Bind(R.id.ll_comp_address)
    LinearLayout ll_comp_address;
    @Bind(R.id.tv_home_address_title)
    TextView tv_home_address_title;
    @Bind(R.id.tv_home_address_detail)
    TextView tv_home_address_detail;
    @Bind(R.id.tv_comp_address_title)
    TextView tv_comp_address_title;
    @Bind(R.id.tv_comp_address_detail)
    TextView tv_comp_address_detail;

    private String homeAddressText,compAddressText;
    /**
     * Same codes as getAddressType() in loadAddresses; sent as the "type" extra when opening the
     * add-address screen.
     */
    private static final int  HOME_TYPE = 2;//家
    private static final int  COMPANY_TYPE = 1;//公司

    /**
     * Null until loadAddresses finds a saved entry of that type; the click handlers post these.
     */
    private AddressVO homeAddress,compAddress;

    // 页面来源，取自 intent 的 "intent_source"
    private int intentSource = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView gets the fragment's saved state before getMap() is called and the map is
        // used.
        map_view.onCreate(savedInstanceState);
        loadAddresses();
        map = map_view.getMap();
        uiSettings = map.getUiSettings();
        initRecyclerView();
        // Before any fix, the camera starts at zoom 16 over the location the application already
        // holds.
        Location huijiaLocation = HuijiaApplication.getInstance().getLocation();

        latLng = new LatLng(huijiaLocation.getLatitude(), huijiaLocation.getLongitude());
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        // Only a granted permission turns on my-location, so without it there is no fix, no pin
        // and no reverse geocoding. Denial only shows a toast.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            enableMyLocation();
                        } else {
                            AndroidUtils.showToast("应用未被授予定位权限");
                        }
                    }
                });
    }

    private void initRecyclerView() {

        rv_address_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_address_list.addItemDecoration(new DividerItemDecoration(getActivity()));
        rv_address_list.setAdapter(adapter);
        // Source 0 or 2 hides the saved home and company row; the value is -1 when the extra is
        // absent.
        intentSource = getActivity().getIntent().getIntExtra("intent_source", -1);
        if (intentSource == 0 || intentSource == 2) {
            ll_address.setVisibility(View.GONE);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OnAddressSelectedEvent event = new OnAddressSelectedEvent(adapter.getItems().get(position));
                // The event code follows the source: 0 or 1 gives code 2, 2 gives code 1, and any
                // other source, including -1, leaves the event's default code. The clicked item is
                // taken by position from the adapter's current list.
                if (intentSource == 1 || intentSource == 0) {
                    event.code = 2;
                } else if(intentSource==2){
                    event.code = 1;
                }
                EventBus.getDefault().post(event);
            }
        });
    }

    private void addMarker(LatLng centerLatLng) {
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(centerLatLng);
        markOptions.title("");
        markOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red));
        marker = map.addMarker(markOptions);
        // The pin is fixed at the map view's centre pixel, so onCameraChangeFinish can read its
        // position as the point now under the centre. Each call adds a new marker, and only the
        // latest is kept in marker.
        marker.setPositionByPixels(map_view.getMeasuredWidth() / 2, map_view.getMeasuredHeight() / 2);

    }

    /**
     * The accuracy circle is made fully transparent. Setting this fragment as location source and
     * enabling my-location makes the map call activate. The camera listener is registered only
     * here, so geocoding can start only after permission is granted.
     */
    private void enableMyLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0f);
        map.setMyLocationStyle(myLocationStyle);
        map.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        map.setMyLocationEnabled(true);
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        map.setOnCameraChangeListener(this);
    }

    @OnClick(R.id.ll_comp_address)
    public void onCompAddressClick(){
        // A title still reading "公司" means loadAddresses found no company entry, since it replaces
        // the title with the saved street. In that case the add screen is opened with source 2 and
        // type 1; otherwise the saved compAddress is posted.
        if ("公司".equals(tv_comp_address_title.getText().toString())) {
            Intent intent = new Intent(getActivity(), AddAddressWithMapActivity.class);
            intent.putExtra("intent_source", 2);
            intent.putExtra("type", COMPANY_TYPE);
            startIntent(intent);
        }else{
            OnAddressSelectedEvent event = new OnAddressSelectedEvent(compAddress);
            EventBus.getDefault().post(event);
        }
    }

    @OnClick(R.id.ll_home_address)
    public void onHomeAddressClick(){
        // Same rule as the company row: a title of "家" opens the add screen with type 2, and
        // anything else posts homeAddress.
        if ("家".equals(tv_home_address_title.getText().toString())) {
            Intent intent = new Intent(getActivity(), AddAddressWithMapActivity.class);
            intent.putExtra("intent_source", 2);
            intent.putExtra("type", HOME_TYPE);
            startIntent(intent);
        }else{
            OnAddressSelectedEvent event = new OnAddressSelectedEvent(homeAddress);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onEvent(CodeEvent event) {
        // After an address is added elsewhere, the saved entries are reloaded so the titles can
        // leave their placeholder text.
        if(event.code==CodeEvent.COMMON_ADDRESS_ADD_SUCCESS){
            loadAddresses();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        VdsAgent.onLocationChanged(this, aMapLocation);
        // Fixes are ignored unless the map has activated this source. On success (error code 0)
        // the fix becomes latLng, the pin is added and the camera moves there. On failure the pin
        // is added at the existing latLng.
        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                latLng = location;
                addMarker(latLng);
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            } else {
                addMarker(latLng);
            }
        }

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // A client is created only if none exists, so repeated activate calls do not start a
        // second one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A single fix is requested, so onLocationChanged normally runs once per activation.
            locationOption.setOnceLocation(true);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        // Stops and releases the client and clears both references, so the next activate builds a
        // fresh client.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Nothing is geocoded until the pin exists, and the pin is first added in
        // onLocationChanged.
        if (marker != null) {
            if (!initialCamera) {
                latLng = marker.getPosition();
            }

            initialCamera = false;
            // A request is made only when the centre string has changed. Example: with latLng at
            // longitude 120.1 and latitude 30.2 the key is "120.1,30.2", and a later move that
            // ends on that same point is skipped.
            if (TextUtils.isEmpty(lastLocation) || !lastLocation.equals(latLng.longitude + "," + latLng.latitude)) {
                lastLocation = latLng.longitude + "," + latLng.latitude;
                reverseGeocode(lastLocation);
            }

        }
    }

    private void reverseGeocode(String location) {
        ApiClient.getInstance().getAppApi().regeoGeocode(location, "all")
                .enqueue(new ApiCallback<GaodeGeocodeResult>( getActivity(),false) {

                    @Override
                    public void onSuccess(final GaodeGeocodeResult geocodeResult) {
                        // The list changes only when infocode is "10000" and a formatted address
                        // is present; any other reply leaves the previous POIs shown.
                        if ("10000".equals(geocodeResult.getInfocode())) {
                            if (geocodeResult != null && geocodeResult.getRegeocode() != null && geocodeResult.getRegeocode().getFormatted_address() != null) {
                                GaodeAddressComponent addressComponent = geocodeResult.getRegeocode().getAddressComponent();
                                ArrayList<PoiItem> poiItems = geocodeResult.getRegeocode().getPois();
                                // The adcode and towncode of the geocoded point are copied onto
                                // every POI before the list replaces the adapter's items.
                                if (!CollectionUtils.isListEmpty(poiItems)) {
                                    for (PoiItem poiItem : poiItems) {
                                        poiItem.setAdcode(addressComponent.getAdcode());
                                        poiItem.setTownCode(addressComponent.getTowncode());
                                    }
                                }
                                adapter.setItems(poiItems);
                            }
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the fragment's own onDestroy runs, and only if the field
        // is set.
        if (map_view != null) {
            map_view.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume are forwarded to the MapView so it follows the fragment's
        // lifecycle.
        map_view.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_view.onResume();
    }

    private void loadAddresses(){
        ApiClient.getInstance().getFuserApi().getAddressList("0")
                .enqueue(new ApiCallback<ArrayList<AddressVO>>(getContext(),false) {

                    @Override
                    public void onSuccess(ArrayList<AddressVO> results) {
                        // Replies that arrive while the fragment is not visible are dropped, so
                        // the bound views are not touched then.
                        if(!isVisible()){
                            return;
                        }
                        // Types 1 and 2 fill the company and home rows, and other types are
                        // skipped. A later entry of the same type overwrites an earlier one. An
                        // empty or missing list leaves the rows unchanged.
                        if(!CollectionUtils.isListEmpty(results)){
                            for(AddressVO addressVO : results){
                                //1公司；2家；
                                if(addressVO.getAddressType()==1){
                                    compAddress = addressVO;
                                    tv_comp_address_title.setText(addressVO.getStreet());
                                    tv_comp_address_detail.setText(addressVO.getAddress());
                                }else if(addressVO.getAddressType()==2){
                                    homeAddress = addressVO;
                                    tv_home_address_title.setText(addressVO.getStreet());
                                    tv_home_address_detail.setText(addressVO.getAddress());
                                }
                            }
                        }

                    }
                });
    }


}
