/*
 * Shows one fuel station on a map screen with a custom info window that repeats the station's
 * name, address and service badges and offers a navigate icon. onCreate reads the same
 * "oilStationDetail" extra the detail screen sends, titles the app bar with the station name, then
 * configures the MapFragment from the layout: its info window provider builds every popup through
 * fillInfoWindow, and both startup and any marker selection call showSingleMarkerInfo(true, 0).
 * Tapping the popup hides it; tapping its nav icon starts navigation through MapNavigator.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.util.MapNavigator;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;

/**
 * 油站地图位置
 */
public class FuelStationDetailMapActivity extends HuijiaActivity {

    private MapFragment mapFragment;
    private OilStationDetailVO stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_station_detail_map);
        // There is no null check: the extra must be present, because getName is called on it in
        // the next line.
        stationDetail = (OilStationDetailVO) getIntent().getSerializableExtra("oilStationDetail");
        setAppBarTitle(stationDetail.getName());
        mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        // Each call inflates a fresh popup and fills it from stationDetail, so the content depends
        // only on this station and not on the marker passed in.
        mapFragment.setInfoWindowProvider(new MapFragment.InfoWindowProvider() {
            @Override
            public View createInfoView(Marker marker) {
                // Inflated with no parent, so the inflater applies no parent layout parameters to
                // the popup's root view.
                View infoView = getLayoutInflater().inflate(R.layout.station_detail_pop_window, null);
                fillInfoWindow(marker, infoView);
                return infoView;
            }
        });
        mapFragment.showSingleMarkerInfo(true, 0);
        // Whichever marker is selected, the listener ignores it and repeats the startup call
        // showSingleMarkerInfo(true, 0).
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override
            public void onMarkerSelected(MapMarker marker) {
                mapFragment.showSingleMarkerInfo(true, 0);
            }
        });
    }

    /**
     * 填充详情弹窗内容
     */
    public void fillInfoWindow(final Marker marker, View view) {
        // The service flags follow the same mapping as the detail screen, except that tv_pay
        // follows isDoRecharge and tv_transact follows isDoCard; each is set to VISIBLE or GONE.
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(stationDetail.getName());

        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_address.setText(stationDetail.getAddress());

        TextView tv_subduction = (TextView) view.findViewById(R.id.tv_subduction);
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        TextView tv_transact = (TextView) view.findViewById(R.id.tv_transact);
        TextView tv_exchange = (TextView) view.findViewById(R.id.tv_exchange);

        if(stationDetail.isDoDiscount()){
            tv_subduction.setVisibility(View.VISIBLE);
        }else{
            tv_subduction.setVisibility(View.GONE);
        }
        if(stationDetail.isDoRecharge()){
            tv_pay.setVisibility(View.VISIBLE);
        }else{
            tv_pay.setVisibility(View.GONE);
        }
        if(stationDetail.isDoCard()){
            tv_transact.setVisibility(View.VISIBLE);
        }else{
            tv_transact.setVisibility(View.GONE);
        }
        if(stationDetail.isDoPoint()){
            tv_exchange.setVisibility(View.VISIBLE);
        }else{
            tv_exchange.setVisibility(View.GONE);
        }
        // The activity, not the listener, is passed to MapNavigator as the context for navigation.
        view.findViewById(R.id.iv_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick receives the listener and the clicked view before the
                // navigation starts.
                VdsAgent.onClick(this, v);
                MapNavigator.navigateTo(FuelStationDetailMapActivity.this, stationDetail.getLat(), stationDetail.getLng(), stationDetail.getName());
            }
        });
        // marker is final so this listener can reach it; a tap on the popup outside the nav icon
        // closes the info window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                marker.hideInfoWindow();
            }
        });
    }

}
