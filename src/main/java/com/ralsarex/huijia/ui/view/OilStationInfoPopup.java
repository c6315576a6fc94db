/*
 * Shows a full-width popup at the bottom of the screen with a fuel station's name and address.
 * show stores the station and fills the text views. The two click listeners read that stored
 * station when tapped, so they act on the station from the latest show call. Tapping the info area
 * opens FuelStationDetailActivity with the station as an intent extra. Tapping the navigation area
 * passes the station's coordinates and name to MapNavigator.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.ui.activity.FuelStationDetailActivity;
import com.ralsarex.huijia.util.MapNavigator;

/**
 * 加油站信息泡泡
 */
public class OilStationInfoPopup extends PopupWindow {

    private Context context;
    private View rootView;
    private TextView nameView;
    private TextView addressView;
    private LinearLayout infoLayout;
    private LinearLayout navigationLayout;

    /**
     * Null until show runs; both click handlers read it, so show must come before any tap.
     */
    private OilStationDetailVO oilStation;

    public OilStationInfoPopup(Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.popup_oil_station_info, null);
        setOutsideTouchable(true);
        setContentView(rootView);
        // MATCH_PARENT width with WRAP_CONTENT height makes a strip as wide as the window and as
        // tall as its content, which show places at the bottom.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView = (TextView) rootView.findViewById(R.id.tv_station_name);
        addressView = (TextView) rootView.findViewById(R.id.tv_station_address);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.ll_info);
        navigationLayout = (LinearLayout) rootView.findViewById(R.id.ll_navigation);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(OilStationInfoPopup.this.context, FuelStationDetailActivity.class);
                intent.putExtra("oilStationDetail", oilStation);
                OilStationInfoPopup.this.context.startActivity(intent);
            }
        });
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MapNavigator.navigateTo(OilStationInfoPopup.this.context, oilStation.getLat(),
                        oilStation.getLng(), oilStation.getName());
            }
        });
    }

    public void show(View anchor, OilStationDetailVO oilStationDetailVO) {
        oilStation = oilStationDetailVO;
        // The parameter is used directly, so a null station throws here before anything is shown.
        nameView.setText(oilStationDetailVO.getName());
        addressView.setText(oilStationDetailVO.getAddress());
        if (!(this instanceof PopupWindow)) {
            super.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
