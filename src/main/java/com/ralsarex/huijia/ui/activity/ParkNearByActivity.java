/*
 * Shows parking lots around the user's stored location on a map and lets the user widen the search
 * radius from a dropdown. onCreate wires the radius menu and the map fragment, then runs an
 * initial search. Each search pushes the radius to the map, queries POIs through the app API, and
 * hands the result to showPoiResults, which turns each POI into a marker. Each marker carries its
 * PoiItem, so tapping it can open an info window with that lot's name, address and phone.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.ui.listener.OnMenuSelectListener;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.MapParkInfoWindow;

import java.util.ArrayList;

public class ParkNearByActivity extends HuijiaActivity {
    private View contentView;

    @Bind(R.id.layout_dropdown_menu)
    DropDownLayout layout_dropdown_menu;

    /**
     * Starts at 1000 to match the first dropdown entry. It is replaced by the selected menu's
     * value and read by every later search.
     */
    private int searchRadius = 1000;

    /**
     * This fresh instance is used only when the container does not already hold a MapFragment.
     * Otherwise onCreate swaps it for the existing one.
     */
    private MapFragment mapFragment = new MapFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_park_nearby, null);
        setContentView(contentView);

        CustomMenu[] menus = new CustomMenu[3];
        menus[0] = new CustomMenu("1000米", "1000");
        menus[1] = new CustomMenu("2000米", "2000");
        menus[2] = new CustomMenu("3000米", "3000");

        // layout_dropdown_menu is used right after setContentView, so it must already be bound by
        // then. Picking "2000米" parses "2000" into searchRadius and reruns the search at once.
        layout_dropdown_menu.setMenus(menus, new OnMenuSelectListener() {
            @Override
            public void onMenuSelected(CustomMenu customMenu) {
                searchRadius = Integer.valueOf(customMenu.value);
                searchNearbyParks();
            }
        });

        // Reusing a MapFragment already in fl_content avoids stacking a second map on top of it.
        // Listeners below must be set after this choice so that they land on the fragment actually
        // shown.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MapFragment) {
            mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mapFragment)
                    .commit();
        }

        final MapParkInfoWindow infoWindow = new MapParkInfoWindow(this);
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override
            public void onMarkerSelected(MapMarker marker) {
                final Object object = marker.object;
                // Only markers whose payload is a PoiItem open the window. Other payloads are
                // ignored.
                if(object != null && object instanceof PoiItem) {
                    PoiItem poiItem = (PoiItem) object;
                    LatLng latLng = parseLatLng(poiItem.getLocation());
                    // When the POI has no phone number, firstNonEmpty supplies the fixed "no
                    // contact info" text instead.
                    infoWindow.showParkInfo(poiItem.getName(), poiItem.getAddress(), StringUtils.firstNonEmpty(poiItem.getTel(), "该商家未提供联系方式"), latLng.latitude, latLng.longitude);
                }
            }
        });

        searchNearbyParks();
    }

    /**
     * Sets the map's radius first so that the drawn circle and the query use the same value. The
     * centre is sent as "longitude,latitude" together with the search radius as a string.
     */
    private void searchNearbyParks() {
        mapFragment.setRadius(searchRadius);

        Location location = HuijiaApplication.getInstance().getLocation();
        ApiClient.getInstance().getAppApi().searchPois(location.getLongitude()+","+location.getLatitude(), "停车场", String.valueOf(searchRadius), "50").enqueue(new ApiCallback<PoiResult>(this) {
            @Override
            public void onSuccess(PoiResult poiResult) {
                LogUtils.log(poiResult.toString());
                showPoiResults(poiResult);
            }
        });
    }

    /**
     * A null result leaves the current markers untouched. Otherwise one marker is built per POI,
     * with the PoiItem attached for the selection listener, and the whole list replaces the map's
     * markers.
     */
    public void showPoiResults(PoiResult result) {

        if (result != null ) {
            ArrayList<MapMarker> mapMarkers = new ArrayList<MapMarker>();
            for(PoiItem poiItem : result.getPois()){
                mapMarkers.add(new MapMarker(parseLatLng(poiItem.getLocation()), poiItem));
            }

            mapFragment.setMarkers(mapMarkers);
        }
    }

    // location is "longitude,latitude"
    private LatLng parseLatLng(String location) {
        LatLng latLng;
        if(!TextUtils.isEmpty(location)) {
            String[] split = location.split(",");
            latLng = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
        } else {
            latLng = new LatLng(0.0, 0.00);
        }
        return latLng;
    }
}
