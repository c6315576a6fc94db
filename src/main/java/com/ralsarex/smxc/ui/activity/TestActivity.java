/*
 * Screen that hosts a SimpleMapFragment in fl_wrapper and adds a marker at one fixed coordinate
 * when the fragment calls onRun on its view listener. A tap on the test view starts mWaveView's
 * wave.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.ui.support.SimpleVoidCallback;
import com.ralsarex.huijia.ui.widget.WaveView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.SimpleMapFragment;

public class TestActivity extends SmxcActivity {

    @Bind(R.id.wave_view)
    WaveView mWaveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_test);

        final SimpleMapFragment mapFragment = new SimpleMapFragment();
        // commitAllowingStateLoss skips the saved-state check, so this add does not throw if it
        // runs after state is saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_wrapper, mapFragment).commitAllowingStateLoss();

        mapFragment.setViewListener(new SimpleVoidCallback() {
            @Override
            public void onRun() {
                mapFragment.addMarker(new MapMarker(new LatLng(32.034848, 118.722308), null), true);
            }

            @Override
            public void onAction() {

            }
        });
    }

    @OnClick(R.id.test)
    public void test() {
        // mWaveView is assigned by bind in TestActivity$$ViewBinder and set to null by its unbind.
        mWaveView.startWave();
    }

}
