/*
 * Shows one shop on a map. The ShopVO passed under "data_object" becomes a marker in a
 * MapFragment, and this activity supplies the info window the fragment shows for that marker. The
 * window lists the shop's name, phone and rating, and it has a navigation row that starts route
 * guidance to the shop's coordinates.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.widget.RattingView;
import com.ralsarex.huijia.util.MapNavigator;
import com.ralsarex.huijia.util.StringUtils;

public class ShopAddressMapActivity extends HuijiaActivity implements MapFragment.InfoWindowProvider {

    private MapFragment mapFragment = new MapFragment();
    private ShopVO      shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        // Set before the fragment is added, so the setting is in place from the fragment's start;
        // the shop marker is shown further down.
        mapFragment.setCenterOnLocation(false);

        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mapFragment).commit();

        // The shop extra must be present: if it is missing, shop stays null and the next line
        // throws.
        shop = (ShopVO) getIntent().getSerializableExtra("data_object");

        final MapMarker marker = new MapMarker(new LatLng(shop.getLat(), shop.getLng()), shop);
        // commit runs the fragment transaction later on the main thread. Posting here puts
        // showMarker behind that pending transaction, so the marker is shown after the fragment
        // has been added.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mapFragment.showMarker(marker, true, ShopAddressMapActivity.this);
            }
        });
    }

    @Override
    public View createInfoView(Marker marker) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.map_infowindow_shop, null);
        if (shop != null) {
            TextView title = (TextView) contentView.findViewById(R.id.tv_shop_name);
            title.setText(shop.getName());
            TextView tel = (TextView) contentView.findViewById(R.id.tv_shop_tel);
            // firstNonEmpty picks between the fixed line and the mobile number, with the fixed
            // line tried first.
            tel.setText("电话：" + StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
            ((RattingView) contentView.findViewById(R.id.ratting_score)).setRatting(shop.getShopScore());
            contentView.findViewById(R.id.layout_navigation).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is passed to VdsAgent before navigation starts.
                    VdsAgent.onClick(this, v);
                    MapNavigator.navigateTo(ShopAddressMapActivity.this,
                                            shop.getLat(),
                                            shop.getLng(),
                                            shop.getName());
                }
            });
        }
        return contentView;
    }
}
