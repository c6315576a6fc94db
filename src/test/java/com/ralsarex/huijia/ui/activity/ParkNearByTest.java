/*
 * Sets a device fix in Nanjing and waits for the map screen to store it as the application
 * location. It then chooses the first radius in the dropdown menu and reads the numbered park
 * markers off the map.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 附近停车：设备在南京鼓楼附近定位后，选 1000 米，地图按距离由近到远给 1000 米内的停车场
 * 标上序号。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ParkNearByTest {

    /** 地图上停车场标记的名称，按标记上的序号排列 */
    private static List<String> parks(MapView map) {
        // A TreeMap keyed by the marker number as an Integer keeps numeric order, so 10 sorts
        // after 9. Markers sharing a number keep only the last name, and a non-numeric id throws.
        TreeMap<Integer, String> parks = new TreeMap<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            // Only markers wrapping a MapMarker whose object is a PoiItem count; any other marker
            // on the map is skipped.
            if (marker.getObject() instanceof MapMarker && ((MapMarker) marker.getObject()).object instanceof PoiItem) {
                MapMarker park = (MapMarker) marker.getObject();
                parks.put(Integer.valueOf(park.id), ((PoiItem) park.object).getName());
            }
        }
        return new ArrayList<>(parks.values());
    }

    @Test
    public void showsParkingPlacesAroundTheFixNearestFirst() throws Exception {
        Backend.start();
        Steps.fix(32.06, 118.78);
        ParkNearByActivity park = Steps.open(ParkNearByActivity.class);
        // 地图定位后把定位结果存为应用的位置
        Steps.await("fix", () -> HuijiaApplication.getInstance().getLocation().getLatitude() == 32.06);

        ViewGroup dropdown = park.findViewById(R.id.layout_dropdown_menu);
        Steps.click(dropdown.getChildAt(0));
        // The dropdown shows its options in a popup window; child 0 of its content is the first
        // option.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(((ViewGroup) menu.getContentView()).getChildAt(0));

        final MapView map = Steps.find(park.getWindow().getDecorView(), MapView.class);
        Steps.await("parks", () -> !parks(map).isEmpty());
        // Expects exactly these two parks in marker order, nearest first.
        assertEquals("[鼓楼广场地下停车场, 新街口中心停车场]", parks(map).toString());
    }
}
