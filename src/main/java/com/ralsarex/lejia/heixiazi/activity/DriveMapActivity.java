/*
 * Shows a car's driving trace on an AMap map. onCreate reads carId, startTime and stopTime from
 * the launching intent and sends them in a GET trace request. RecordMapQueryParser parses the
 * reply and DriveMapTraceCallback receives it; after that the map object is fetched from the
 * MapView. Every lifecycle callback is forwarded to the MapView, which the AMap SDK needs in order
 * to create, pause, resume, save and release its map.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;
import com.ralsarex.lejia.heixiazi.dataparser.response.RecordMapQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 行驶路线
 */
public class DriveMapActivity extends VehicleActivity {
    private MapView mapView;

    AMap map;

    String carId;

    String startTime;

    String stopTime;

    DrivingReportVOBean report;

    /**
     * Fetches the AMap only while the field is still null, so later calls keep the same instance;
     * mapView must already be found and given onCreate.
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
        }
    }

    String startLat = "32.018234";

    String startLng = "118.788643";

    ArrayList<LatLng> points = new ArrayList<LatLng>();

    Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxz_drive_map);
        mapView = (MapView)findViewById(R.id.map);
        // MapView.onCreate must receive the saved state before initMap asks it for the map, so
        // this call stays ahead of initMap.
        mapView.onCreate(savedInstanceState);
        super.initTop();
        setTitle(R.string.hxz_drive_map);
        Intent intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        stopTime = intent.getStringExtra("stopTime");
        carId = intent.getStringExtra("carId");
        // The three intent values must be read first, because loadTrace copies them into the
        // request parameters.
        loadTrace(true);
        initMap();
    }

    /**
     * 查询日期路线
     */
    private void loadTrace(boolean isparser) {
        // This local HashMap shadows the AMap field of the same name, but only inside this method.
        HashMap<String, String> map = new HashMap<String, String>();
        RecordMapQueryParser parser = new RecordMapQueryParser();
        Request request = new Request();
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        request.setUrl("https://app.carservice.example/user/v1/rest/terminals/trace/"
                + carId);
        request.setParams(map);
        // With no network the request is skipped, so no callback runs and no trace arrives.
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new DriveMapTraceCallback(this));
        }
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
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
