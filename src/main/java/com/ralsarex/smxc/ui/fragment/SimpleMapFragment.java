/*
 * Shows a map that the user cannot move, centred on the location stored in the application, and
 * lets the host add markers to it. onViewCreated starts the MapView and takes its AMap. It then
 * moves the camera, applies the location style and UI settings, and calls viewListener if it is a
 * SimpleVoidCallback, which tells the host that aMap is ready. addMarker uses that aMap, so it
 * only works after onViewCreated. The lifecycle overrides pass each fragment event on to map_view,
 * which the map SDK needs in order to draw and release the map.
 */
package com.ralsarex.smxc.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.support.SimpleVoidCallback;
import com.ralsarex.lejia.R;

public class SimpleMapFragment extends HuijiaFragment {

    @Bind(R.id.map_view)
    MapView map_view;

    private AMap aMap;
    private UiSettings uiSettings;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The SDK's MapView must receive onCreate with the saved state before getMap is used.
        // map_view is already bound here because super.onViewCreated has run.
        map_view.onCreate(savedInstanceState);

        aMap = map_view.getMap();

        Location location = HuijiaApplication.getInstance().getLocation();
        // Centres on the latitude and longitude held by the application instance at zoom level 13,
        // moving without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));

        uiSettings = aMap.getUiSettings();
        // Uses both aMap and uiSettings, so this call must stay after the two lookups above.
        setupLocationStyle();

        if (viewListener != null && viewListener instanceof SimpleVoidCallback) {
            ((SimpleVoidCallback) viewListener).onRun();
        }
    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(createLocationView(false)));
        // A zero stroke colour and width and a fully transparent fill hide the accuracy circle,
        // leaving only the car icon.
        myLocationStyle.strokeColor(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);

        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        // With every gesture and control turned off, the user cannot pan or zoom the map; it only
        // moves through code.
        uiSettings.setAllGesturesEnabled(false);

        aMap.setMyLocationEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * Creates the view used as the my-location icon.
     */
    private View createLocationView(boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker_location, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_marker);

        if (selected) {
            iv.setImageResource(R.drawable.location_car_red);
        } else {
            iv.setImageResource(R.drawable.location_car);
        }
        return view;
    }

    public Marker addMarker(MapMarker mapMarker, boolean anchor) {
        MarkerOptions options = new MarkerOptions();
        options.position(mapMarker.latLng);

        // The icon view is created once and cached on the MapMarker, so adding the same marker
        // again reuses it. The marker's id becomes the label text.
        if (mapMarker.view == null) {
            mapMarker.view = createMarkerView(mapMarker.id, false);
        }
        options.icon(BitmapDescriptorFactory.fromView(mapMarker.view));
        if (anchor) {
            // Centres the icon on the position; without this call the SDK's default anchor is
            // used.
            options.anchor(0.5f, 0.5f);
        }
        Marker marker = aMap.addMarker(options);
        // Attaches the marker's payload so it can be read back later from the returned Marker.
        marker.setObject(mapMarker.object);
        return marker;
    }

    /**
     * Creates a marker view showing the given text.
     */
    private View createMarkerView(String name, boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_marker, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_marker);
        tv.setText(name);

        ImageView iv = (ImageView) view.findViewById(R.id.iv_marker);
        if (selected) {
            iv.setImageResource(R.drawable.location_red);
        } else {
            iv.setImageResource(R.drawable.location_blue);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map before calling super, so map_view is still bound when the map is
        // released.
        map_view.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // map_view is unbound (null) once the view, and with it the map, is destroyed.
        if (map_view != null) {
            map_view.onSaveInstanceState(outState);
        }
    }
}
