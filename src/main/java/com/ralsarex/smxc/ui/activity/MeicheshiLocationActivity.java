/*
 * Shows a worker's position on a map with a red marker. The marker's info window shows the
 * worker's name and phone, and tapping it opens a bottom dialog whose button dials that phone.
 * onCreate reads the coordinates, name and phone from Intent extras and adds the map fragment to
 * fl_container. Once the fragment reports its view is ready, the marker is placed after a short
 * delay. The activity acts as the fragment's InfoWindowProvider, so createInfoView builds the
 * window content.
 */
package com.ralsarex.smxc.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.support.VoidCallback;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;

public class MeicheshiLocationActivity extends HuijiaActivity implements MapFragment
    .InfoWindowProvider {
  private MapFragment mapFragment = new MapFragment();
  private LatLng latLng;
  private double latitude;
  private double longitude;
  private BottomDialog dialog;
  private String workerName;
  private String workerPhone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meicheshi_location);
    latitude = getIntent().getDoubleExtra("lat", 0);
    longitude = getIntent().getDoubleExtra("lng", 0);
    workerName = getIntent().getStringExtra("worker_name");
    workerPhone = getIntent().getStringExtra("worker_phone");
    // A missing or zero coordinate leaves latLng null, because both extras default to 0.
    if (latitude != 0 && longitude != 0) {
      latLng = new LatLng(latitude, longitude);
    }
    mapFragment.setCenterOnLocation(false);
    // commitAllowingStateLoss lets the add go through even if the activity state has already been
    // saved.
    getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mapFragment).commitAllowingStateLoss();
    mapFragment.setViewListener(new VoidCallback() {
      @Override
      public void onAction() {
        // The Handler is bound to the thread that runs this callback, and the marker is shown 50
        // ms later rather than at once.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            MapMarker marker = new MapMarker(latLng, null);
            marker.icon = R.drawable.marker_red;
            mapFragment.showMarker(marker, true, MeicheshiLocationActivity.this);
          }
        }, 50);
      }
    });
  }

  @Override
  public View createInfoView(Marker marker) {
    // Inflated with no parent, so the layout params of item_text's root are not applied.
    TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_text, null);
    view.setText(workerName + ":");
    // Text reads "name:" followed by the phone in opaque red.
    view.append(StringUtils.foregroundColorText(workerPhone, Color.RED));
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dialog is built on the first tap and reused after that. Its button text keeps the
        // phone read in onCreate.
        if (dialog == null) {
          dialog = new BottomDialog(MeicheshiLocationActivity.this);
          dialog.addButton("拨打电话:" + workerPhone,
              new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                  VdsAgent.onClick(this, v);
                  dialog.dismiss();
                  // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                  // than placing the call.
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                      ("tel:" + workerPhone)));
                }
              });
        }
        // A BottomDialog that is a Dialog is shown through VdsAgent.showDialog; any other is shown
        // through its own show().
        BottomDialog shownDialog = dialog;
        if (!(shownDialog instanceof Dialog)) {
          shownDialog.show();
        } else {
          VdsAgent.showDialog((Dialog) shownDialog);
        }
      }
    });
    return view;
  }
}
