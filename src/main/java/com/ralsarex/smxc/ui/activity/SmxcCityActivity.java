/*
 * City picker that lists cities loaded from the server and shows the user's located city above
 * them. onCreate registers this activity as the LocationHelper callback, asks for fine location
 * permission and starts locating only if it is granted. It then sets up the adapter and loads the
 * list. Location results update tv_gps_city, and tapping a row returns that city to the caller
 * with RESULT_OK and closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.pub.LocationHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CityBean;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class SmxcCityActivity extends HuijiaActivity implements AdapterView.OnItemClickListener,LocationHelper.LocationCallback{

    @Bind(R.id.tv_gps_city)
    TextView tv_gps_city;

    @Bind(R.id.lv_city)
    ListView lv_city;

    private CityAdapter adapter;

    //定位城市码
    private String cityCode=HuijiaApplication.getInstance().getLocation().getCityCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_city);

        // The callback is set before startLocation can run, so no result is missed, and it is
        // cleared again in onDestroy.
        LocationHelper.getInstance().setLocationCallback(this);

        // If permission is refused, locating never starts and tv_gps_city keeps its layout text.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            LocationHelper.getInstance().startLocation();
                        } else {
                            AndroidUtils.showToast("未获取定位授权，会影响部分功能的使用");
                        }
                    }
                });

        // The adapter must exist before loadCities, whose callback writes into it.
        adapter = new CityAdapter(this);
        lv_city.setAdapter(adapter);

        lv_city.setOnItemClickListener(this);

        loadCities();
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback before super.onDestroy keeps the shared LocationHelper from
        // calling into this finished activity.
        LocationHelper.getInstance().setLocationCallback(null);
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent();
        // The tapped row's item goes back to the caller under the "city" key.
        intent.putExtra("city", adapter.getItem(position));
        setResult(RESULT_OK,intent);

        finish();
    }

    private void loadCities() {
        ApiClient.getInstance().getFuserApi().getCities().enqueue(new ApiCallback<ArrayList<CityBean>>(this) {
            @Override
            public void onSuccess(ArrayList<CityBean> result) {
                // isDestroyed exists only from API 17, so older devices update the adapter without
                // the check.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if(!isDestroyed())
                        adapter.replaceAll(result);
                }else{
                    adapter.replaceAll(result);
                }


            }
        });
    }

    @Override
    public void onLocationReceived(Location location) {
        // Runs when LocationHelper delivers a fix and shows only its city name.
        tv_gps_city.setText(location.getCityName());
    }

    @Override
    public void onLocationFailed() {
        // On failure the label reads 定位失败 instead of a city.
        tv_gps_city.setText("定位失败");
    }
}
