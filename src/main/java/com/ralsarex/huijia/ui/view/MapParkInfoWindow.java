/*
 * Bottom popup showing a parking lot's name, address and phone, with a button that starts
 * navigation to it. The constructor inflates the content and binds the text views and click
 * handler; showParkInfo fills the views, saves the name and coordinates that navToPark later
 * reads, and shows the popup at the bottom of the activity's window.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.util.MapNavigator;

public class MapParkInfoWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private double latitude;
    private double longitude;
    private String parkName;

    @Bind(R.id.tv_park_name) TextView tv_park_name;
    @Bind(R.id.tv_park_address) TextView tv_park_address;
    @Bind(R.id.tv_park_phone) TextView tv_park_phone;

    public MapParkInfoWindow(Context context) {
        super();
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_map_park_info, null);
        ButterKnife.bind(this, contentView);
        this.setOutsideTouchable(true);
        this.setContentView(contentView); // 设置View
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); // 设置背景透明
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗体的宽和高
    }

    @OnClick(R.id.btn_park_nav)
    public void navToPark(){
        // Uses the values saved by the last showParkInfo; before any call they are 0.0, 0.0 and a
        // null name.
        MapNavigator.navigateTo(context,latitude,longitude,parkName);
    }

    public void showParkInfo(String parkName, String address, String phoneNum, double latitude, double longitude){
        this.parkName = parkName;
        this.latitude = latitude;
        this.longitude = longitude;
        tv_park_name.setText(parkName);
        tv_park_address.setText(address);
        tv_park_phone.setText(phoneNum);
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        View anchor = ((Activity) context).getWindow().getDecorView();
        if (!(this instanceof PopupWindow)) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, anchor, Gravity.BOTTOM, 0, 0);
        }
    }


}
