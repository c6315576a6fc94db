/*
 * Wraps an AMap 2D MapView that shows the device location, a red radius circle with a distance
 * label, and numbered markers supplied by the caller. onViewCreated creates the map, centres it on
 * the stored application location and applies settings once; enabling my-location makes the map
 * call activate, which starts a one-shot high-accuracy fix handled by onLocationChanged. A
 * successful fix redraws the circle, may move and scroll the camera, reports to locationCallback
 * and stores the location; a failed fix falls back to the stored location. Marker taps swap blue
 * and red icons and notify markerSelectListener.
 */
package com.ralsarex.huijia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolylineOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.support.LocationCallback;
import com.ralsarex.huijia.util.MapNavigator;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends HuijiaFragment implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, LocationSource {

    @Bind(R.id.map_view)
    MapView map_view;

    private AMap aMap;

    private UiSettings uiSettings;

    private AMapLocationClient locationClient;

    private AMapLocationClientOption locationOption;

    /**
     * Last tapped marker; onMarkerClick gives it back its unselected icon when another marker is
     * tapped.
     */
    private Marker selectedMarker;

    /**
     * Set by activate and cleared by deactivate; fixes that arrive while it is null are dropped.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * Lets a tapped marker without a MapMarker object become draggable; the failed-fix path turns
     * it on.
     */
    private boolean dragEnabled;

    /**
     * The only circle drawn by showAccuracyCircle; each call replaces it rather than adding
     * another.
     */
    private Circle accuracyCircle;

    /**
     * Circle radius in metres, which also sets the distance label text and the zoom level chosen
     * in showAccuracyCircle.
     */
    private int radius = 2000;

    /**
     * Holds only the markers placed by setMarkers and showMarker; the distance label and the
     * fallback location marker are kept apart, so clearing this list leaves them on the map.
     */
    private ArrayList<Marker> markers = new ArrayList<>();


    /**
     * Holds a listener set before the map exists until applyMapSettings installs it.
     */
    private AMap.OnMapClickListener mapClickListener;

    private OnMarkerDragPositionListener markerDragListener;

    private OnMarkerSelectListener markerSelectListener;

    private InfoWindowProvider infoWindowProvider;

    /**
     * When true, each successful fix redraws the circle around the new position and moves the
     * camera there.
     */
    private boolean centerOnLocation = true;

    /**
     * Set by showMarker; on the next successful fix the camera moves to the first marker at zoom
     * 15.
     */
    private boolean zoomToMarker = false;

    private boolean compassEnabled = false;

    private boolean zoomControlsEnabled = true;

    private boolean myLocationButtonEnabled = true;

    /**
     * When false, activate builds the location client but does not start it.
     */
    private boolean locateOnStart = true;

    private boolean allGesturesEnabled = true;

    private boolean markerClickable = true;

    private LocationCallback locationCallback;

    private Marker distanceMarker;

    /**
     * Vertical pixel scroll applied after each successful fix when it is not 0; set by
     * showMarkerWithOffset and never reset.
     */
    private int scrollOffset;

    private boolean useDefaultLocationMarker = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its own onCreate with the saved state before getMap is used.
        map_view.onCreate(savedInstanceState);
        aMap = map_view.getMap();
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMarkerDragListener(this);
        Location location = HuijiaApplication.getInstance().getLocation();
        // Starts on the last stored location so the map shows a sensible area before the first fix
        // arrives.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
        uiSettings = aMap.getUiSettings();
        applyMapSettings();
    }

    /**
     * Reads the UI flags only here, so their setters take effect only when called before
     * onViewCreated. Each on-screen control needs both its own flag and allGesturesEnabled; for
     * example, zoomControlsEnabled true with allGesturesEnabled false hides the zoom buttons and
     * turns zoom gestures off.
     */
    private void applyMapSettings() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        if (useDefaultLocationMarker) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.defaultMarker(0.0F));
        } else {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(createLocationView(false)));
        }
        // A transparent stroke and fill hide the SDK's own accuracy circle; showAccuracyCircle
        // draws the visible one instead.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(myLocationButtonEnabled && allGesturesEnabled);
        uiSettings.setCompassEnabled(compassEnabled && allGesturesEnabled);
        uiSettings.setZoomControlsEnabled(zoomControlsEnabled && allGesturesEnabled);
        uiSettings.setAllGesturesEnabled(allGesturesEnabled);
        uiSettings.setZoomGesturesEnabled(zoomControlsEnabled && allGesturesEnabled);
        aMap.setInfoWindowAdapter(this);
        // Comes after setLocationSource, so enabling my-location makes the map call activate on
        // this fragment.
        aMap.setMyLocationEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnMapClickListener(mapClickListener);
    }

    public void setUseDefaultLocationMarker(boolean useDefaultLocationMarker) {
        this.useDefaultLocationMarker = useDefaultLocationMarker;
    }

    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        this.allGesturesEnabled = allGesturesEnabled;
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setCenterOnLocation(boolean centerOnLocation) {
        this.centerOnLocation = centerOnLocation;
    }

    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
        this.zoomControlsEnabled = zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean myLocationButtonEnabled) {
        this.myLocationButtonEnabled = myLocationButtonEnabled;
    }

    public void setLocateOnStart(boolean locateOnStart) {
        this.locateOnStart = locateOnStart;
    }

    /**
     * Removes the single marker on screen; if more than one is on screen it throws ApiException,
     * so it has to run before other markers are added. With no map or no markers it does nothing.
     */
    public void clearLocationMarker() {
        if (aMap != null && !CollectionUtils.isListEmpty(aMap.getMapScreenMarkers())) {
            if (aMap.getMapScreenMarkers().size() == 1) {
                aMap.getMapScreenMarkers().get(0).remove();
            } else {
                throw new ApiException("Remove location marker before add marker");
            }
        }
    }

    /**
     * Applies the listener at once when the map exists; otherwise stores it for applyMapSettings.
     * A listener set after the map exists is not kept in mapClickListener.
     */
    public void setOnMapClickListener(AMap.OnMapClickListener listener) {
        if (aMap != null) {
            aMap.setOnMapClickListener(listener);
        } else {
            this.mapClickListener = listener;
        }
    }

    /**
     * Redraws around the stored application location rather than a fresh fix, and changes nothing
     * on screen until the map exists.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        Location location = HuijiaApplication.getInstance().getLocation();
        showAccuracyCircle(location.getLatitude(), location.getLongitude());
    }

    private void showAccuracyCircle(double latitude, double longitude) {
        if (aMap != null) {
            if (accuracyCircle != null) {
                accuracyCircle.remove();
            }
            accuracyCircle =
                    aMap.addCircle(new CircleOptions()
                            .center(new LatLng(latitude, longitude))
                            .radius(radius)
                            .strokeColor(Color.RED)
                            .fillColor(Color.TRANSPARENT)
                            .strokeWidth(4));
            // Zoom steps by radius: up to 1000 m gives 14.8, up to 2000 m gives 14.5, up to 3000 m
            // gives 13.7, 8000 m and more gives 12, and anything from 3001 to 7999 m keeps 13.
            // With the default 2000 m the camera lands at 14.5.
            float zoom = 13f;
            if (radius <= 1000) {
                zoom = 14.8f;
            } else if (radius <= 2000) {
                zoom = 14.5f;
            } else if (radius <= 3000) {
                zoom = 13.7f;
            } else if (radius >= 8000) {
                zoom = 12f;
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
            showDistanceMarker(latitude, longitude, zoom);
        }
    }

    public void zoomTo(float value) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(value));
        }
    }

    /**
     * Replaces the previous label with one reading, for example, "2000m", anchored at its centre.
     * It is placed by MapNavigator.offsetLatLng from the circle centre using radius / 1000 as an
     * int division, so 2000 m passes 2. It goes through addMarker, so it stays out of markers.
     */
    private void showDistanceMarker(double latitude, double longitude, float zoom) {
        if (distanceMarker != null) {
            distanceMarker.remove();
        }
        MapMarker mapMarker = new MapMarker(MapNavigator.offsetLatLng(radius / 1000, new LatLng(latitude, longitude), 0.0), null);
        mapMarker.view = createDistanceMarkerView(radius + "m");
        distanceMarker = addMarker(mapMarker, true);
    }

    public void moveCameraTo(double latitude, double longitude, int zoom) {
        if (aMap != null) {
            aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        }
    }

    public void moveToLocation(double latitude, double longitude) {
        moveCameraTo(latitude, longitude, 12);
    }

    /**
     * Called by the map. Each call keeps the newest listener, but the client is built only once
     * until deactivate clears it. Once-location mode means each startLocation yields a single fix.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            if (locateOnStart) {
                locationClient.startLocation();
            }
        }
    }

    /**
     * Destroys the client, so the next activate builds a new one and, if locateOnStart is set,
     * locates again.
     */
    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        VdsAgent.onLocationChanged(this, location);
        // Fixes are ignored once deactivate has cleared the listener.
        if (locationChangedListener != null && location != null) {
            // An error code of 0 marks a successful fix.
            if (location != null && location.getErrorCode() == 0) {
                // Passing the fix on lets the map draw its location icon in the style set in
                // applyMapSettings.
                locationChangedListener.onLocationChanged(location);
                if (centerOnLocation) {
                    showAccuracyCircle(location.getLatitude(), location.getLongitude());
                }
                if (zoomToMarker && markers.size() > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15));
                }
                if (scrollOffset != 0) {
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, scrollOffset));
                }
                if (locationCallback != null) {
                    locationCallback.onLocation(location.getLatitude(), location.getLongitude());
                }
                // Stored last, so setRadius and the next onViewCreated use this position.
                HuijiaApplication.getInstance().setLocation(Location.convert(location));
            } else {
                // On failure the stored location is shown whatever centerOnLocation says, and
                // dragging is enabled so the car marker added here can be moved; that marker has
                // no MapMarker object and is not in markers.
                AndroidUtils.showToast("定位失败，显示上次定位的位置");
                Location gLocation = HuijiaApplication.getInstance().getLocation();
                showAccuracyCircle(gLocation.getLatitude(), gLocation.getLongitude());
                setDragEnabled(true);
                aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(gLocation.getLatitude(), gLocation.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_car))
                );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView has to receive the host's lifecycle calls to render and release its resources.
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed together with the view, because the MapView belongs to this fragment's view
        // hierarchy.
        map_view.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // map_view is unbound (null) once the view, and with it the map, is destroyed.
        if (map_view != null) {
            map_view.onSaveInstanceState(outState);
        }
    }

    public void drawPolyline(ArrayList<LatLng> latLngs) {
        if (aMap != null) {
            aMap.addPolyline(new PolylineOptions().color(Color.GREEN).addAll(latLngs));
        }
    }

    /**
     * Replaces the numbered markers. A marker without an id gets its 1-based position, so the
     * third one shows "3", and the caller's MapMarker is changed in place. An empty list scrolls
     * the camera vertically by 2 dp.
     */
    public void setMarkers(ArrayList<MapMarker> mapMarkers) {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (CollectionUtils.isListEmpty(mapMarkers) && aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.scrollBy(0, AndroidUtils.dipToPx(2)));
        }
        for (int i = 0; i < mapMarkers.size(); i++) {
            MapMarker mapMarker = mapMarkers.get(i);
            if (TextUtils.isEmpty(mapMarker.id)) {
                mapMarker.id = String.valueOf(i + 1);
            }
            markers.add(createMarker(mapMarker));
        }
    }

    private Marker createMarker(MapMarker mapMarker) {
        return addMarker(mapMarker, false);
    }

    /**
     * Icon choice: the MapMarker's view first, otherwise its drawable icon; with neither, a blue
     * view showing its id is built and stored back on the MapMarker. toCenter anchors the icon at
     * its centre, as the distance label uses. The map must already exist. The MapMarker is
     * attached as the marker's object so taps and info windows can read it.
     */
    public Marker addMarker(MapMarker mapMarker, boolean toCenter) {
        MarkerOptions options = new MarkerOptions();
        options.position(mapMarker.latLng);
        if (mapMarker.view == null && mapMarker.icon == 0) {
            mapMarker.view = createMarkerView(mapMarker.id, false);
        }
        if (mapMarker.view != null) {
            options.icon(BitmapDescriptorFactory.fromView(mapMarker.view));
        } else if (mapMarker.icon != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(mapMarker.icon));
        }
        if (toCenter) {
            options.anchor(0.5f, 0.5f);
        }
        Marker marker = aMap.addMarker(options);
        if (mapMarker.object == null) {
        }
        marker.setObject(mapMarker);
        return marker;
    }

    /**
     * Leaves exactly one marker in markers and opens its info window, whose view comes from
     * infoWindowProvider through getInfoWindow; zoomToMarker takes effect at the next successful
     * fix.
     */
    public void showMarker(MapMarker mapMarker, boolean zoomToMarker, InfoWindowProvider infoWindowProvider) {
        this.zoomToMarker = zoomToMarker;
        this.infoWindowProvider = infoWindowProvider;
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        Marker marker = createMarker(mapMarker);
        marker.setTitle("");
        marker.showInfoWindow();
        markers.add(marker);
    }

    /**
     * The offset persists and is scrolled after every later successful fix.
     */
    public void showMarkerWithOffset(MapMarker mapMarker, boolean zoomToMarker, int offset, InfoWindowProvider infoWindowProvider) {
        this.scrollOffset = offset;
        showMarker(mapMarker, zoomToMarker, infoWindowProvider);
    }

    private View createDistanceMarkerView(String text) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.map_marker_distance, null);
        TextView tv_marker = (TextView) view.findViewById(R.id.tv_marker);
        tv_marker.setText(text);
        return view;
    }

    /**
     * Red pin when selected and blue otherwise, with the text on top; onMarkerClick swaps between
     * the two.
     */
    private View createMarkerView(String text, boolean isActivated) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.map_marker, null);
        TextView tv_marker = (TextView) view.findViewById(R.id.tv_marker);
        tv_marker.setText(text);
        ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
        if (isActivated) {
            iv_marker.setImageResource(R.drawable.location_red);
        } else {
            iv_marker.setImageResource(R.drawable.location_blue);
        }
        return view;
    }

    /**
     * Car icon, red when selected; the map's own location icon uses the plain one.
     */
    private View createLocationView(boolean isActivated) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.map_marker_location, null);
        ImageView iv_marker = (ImageView) view.findViewById(R.id.iv_marker);
        if (isActivated) {
            iv_marker.setImageResource(R.drawable.location_car_red);
        } else {
            iv_marker.setImageResource(R.drawable.location_car);
        }
        return view;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setMarkerClickable(boolean clickable) {
        this.markerClickable = clickable;
    }


    /**
     * Always returns true, so the map's default tap handling never runs. A tap on a marker whose
     * MapMarker has no object ends here, without selecting it or notifying anyone.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        final MapMarker mapMarker = (MapMarker) marker.getObject();
        if (mapMarker != null && mapMarker.object == null) {
            return true;
        }
        if (markerClickable) {
            // The previous selection gets back its unselected icon: the car view if it has no
            // MapMarker, otherwise its blue numbered view.
            if (selectedMarker != null) {
                if (selectedMarker.getObject() == null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromView(createLocationView(false)));
                } else {
                    MapMarker lastMarker = (MapMarker) selectedMarker.getObject();
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView(lastMarker.id, false)));
                }
            }
            selectedMarker = marker;
            // A marker without a MapMarker, such as the car marker from a failed fix, is only made
            // draggable when dragEnabled is set, and the select listener is not told.
            if (marker.getObject() == null) {
                if (dragEnabled) {
                    AndroidUtils.showToast("拖动可以改变您的当前位置");
                    marker.setDraggable(true);
                }
                return true;
            } else {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(createMarkerView(((MapMarker) selectedMarker.getObject()).id, true)));
            }
        }
        // Runs even when markerClickable is false; in that case mapMarker can be null for markers
        // without an object.
        if (markerSelectListener != null) {
            markerSelectListener.onMarkerSelected(mapMarker);
        }
        return true;
    }

    public void setOnMarkerSelectListener(OnMarkerSelectListener listener) {
        this.markerSelectListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragPositionListener listener) {
        this.markerDragListener = listener;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    /**
     * Only the final position is reported; drag start and intermediate drag events are ignored.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragged(marker.getPosition().latitude, marker.getPosition().longitude);
        }
    }

    /**
     * Both SDK hooks ask the same provider; returning null lets the SDK fall back to its default
     * window.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        if (infoWindowProvider != null) {
            return infoWindowProvider.createInfoView(marker);
        }
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        if (infoWindowProvider != null) {
            return infoWindowProvider.createInfoView(marker);
        }
        return null;
    }

    public void setInfoWindowProvider(InfoWindowProvider provider) {
        this.infoWindowProvider = provider;
    }

    /**
     * Needs a provider first, otherwise it throws. It replaces any earlier location callback and
     * acts only when exactly one marker, not counting the distance label, is on screen.
     */
    public void showSingleMarkerInfo(final boolean zoomToMarker, final int scrollOffset) {
        if (infoWindowProvider == null) {
            throw new ApiException("please set OnShowInfoWindowListener");
        }
        // Runs at the end of each successful fix, after onLocationChanged has moved the camera, so
        // the scroll here is added to those moves.
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                if (zoomToMarker) {
                    List<Marker> markers = aMap.getMapScreenMarkers();
                    if (markers != null) {
                        // Copied so that removing the distance label does not change the map's own
                        // list.
                        markers = new ArrayList<>(markers);
                        markers.remove(distanceMarker);
                    }
                    // Needs exactly one remaining marker; with none or several, no info window
                    // opens and the camera does not scroll.
                    if (markers != null && markers.size() == 1) {
                        markers.get(0).setTitle("");
                        markers.get(0).showInfoWindow();
                        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, scrollOffset));
                    }
                }
            }
        });
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Builds the view for a marker's info window; used for both the whole window and its contents.
     */
    public interface InfoWindowProvider {
        View createInfoView(Marker marker);
    }

    /**
     * Receives the marker's final position after a drag.
     */
    public interface OnMarkerDragPositionListener {
        void onMarkerDragged(double latitude, double longitude);
    }

    /**
     * Receives the tapped marker's MapMarker, which can be null.
     */
    public interface OnMarkerSelectListener {
        void onMarkerSelected(MapMarker mapMarker);
    }
}
